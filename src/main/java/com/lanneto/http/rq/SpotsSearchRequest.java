/*
 * Describes a spot search call. Destination, keyword, paging, picture size and spot ID are all
 * carried as strings, and the constructor takes them in that order. getValue turns the non-null
 * ones into request parameters under the same key names. method returns the fixed search method
 * name and getFile returns the files added by AddFiles, both read through RequestInterface typed
 * to SpotsSearchResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class SpotsSearchRequest implements RequestInterface<SpotsSearchResponse>  {
    private static final String METHOD="API.Strategy.SpotsSearch";
    private String DestinationID;//目的地编号
	private String keyword;//搜索关键词
	private String page_no;//第几页
	private String page_size;//每页显示数量
	private String PicCutSize;//返回图片的宽高
	private String SpotID;//景点ID
	private HashMap<String, File> files=new HashMap<String, File>();
	
	
	public SpotsSearchRequest(){}
	
	/**
	 * Argument order matters because all six parameters are strings; swapping page_no and
	 * page_size would still compile but would send the wrong paging values.
	 */
	public SpotsSearchRequest(String DestinationID,String keyword,String page_no,String page_size,String PicCutSize,String SpotID)
	{
		this.DestinationID=DestinationID;
		this.keyword=keyword;
		this.page_no=page_no;
		this.page_size=page_size;
		this.PicCutSize=PicCutSize;
		this.SpotID=SpotID;
	}


	public void AddFiles(String name, File file) {
		files.put(name, file);
		
	}


	public String getDestinationID() {
		return DestinationID;
	}

	/**
	 * Returns the live map, so files added later through AddFiles show up in it.
	 */
	@Override
	public HashMap<String, File> getFile() {
		
		return files;
	}

	
	
	public String getKeyword() {
		return keyword;
	}
    
	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}


	
	public String getPicCutSize() {
		return PicCutSize;
	}

	public String getSpotID() {
		return SpotID;
	}

	

	@Override
	public HashMap<String, Object> getValue() {
		// Each field is checked on its own, so any subset can be sent; for example, keyword set
		// with everything else null yields a one-entry map.
		HashMap<String, Object> map=new HashMap<String, Object>();
		if(DestinationID!=null)
		{
			map.put("DestinationID", DestinationID.toString());
		}
		if(keyword!=null)
		{
			map.put("keyword", keyword.toString());
		}
		if(page_no!=null)
		{
			map.put("page_no", page_no.toString());
		}
		if(page_size!=null)
		{
			map.put("page_size", page_size.toString());
		}
		if(PicCutSize!=null)
		{
			map.put("PicCutSize", PicCutSize.toString());
		}
		if(SpotID!=null)
		{
			map.put("SpotID", SpotID.toString());
		}
		
		
		return map;
	}

	@Override
	public String method() {
		
		return METHOD;
	}


	public void setDestinationID(String destinationID) {
		DestinationID = destinationID;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}


	public void setPicCutSize(String picCutSize) {
		PicCutSize = picCutSize;
	}

	public void setSpotID(String spotID) {
		SpotID = spotID;
	}
   
}
