/*
 * Describes one call to the platform's shop-listing method. The shop ID and paging values are held
 * as strings. getValue turns the non-null ones into a parameter map, method supplies the fixed
 * method name, and getFile exposes files added through AddFiles. The response type is fixed to
 * ShopsGetResponse through the RequestInterface type argument.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ShopsGetRequest  implements RequestInterface<ShopsGetResponse> {
    private static final String METHOD="API.Platform.ShopsGet";
    private String ShopID;//店铺ID
	private String page_no;//第几页
	private String page_size;//每页显示数量
	/**
	 * Keyed by name, so adding a second file under the same name replaces the first one.
	 */
	private HashMap<String, File> files=new HashMap<String, File>();
	
	public ShopsGetRequest(){}
	
	public ShopsGetRequest(String ShopID,String pageNo,String pageSize)
	{
		this.ShopID=ShopID;
		this.page_no=pageNo;
		this.page_size=pageSize;
	}

	public void AddFiles(String name, File file) {
		files.put(name, file);
		
	}

	@Override
	public HashMap<String, File> getFile() {
		
		return files;
	}

	
	
	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}


	public String getShopID() {
		return ShopID;
	}

	

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built on each call, and a null field is left out; for example, setting only
		// ShopID gives a map with one entry.
		HashMap<String, Object> map=new HashMap<String, Object>();
		if(ShopID!=null)
		{
			map.put("ShopID", ShopID.toString());
		}
		if(page_no!=null)
		{
			map.put("page_no", page_no.toString());
		}
		if(page_size!=null)
		{
			map.put("page_size", page_size.toString());
		}
		
		
		return map;
	}

	@Override
	public String method() {
		
		return METHOD;
	}

	
	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}


	public void setShopID(String shopID) {
		ShopID = shopID;
	}

}
