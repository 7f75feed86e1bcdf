/*
 * Request for the rates-list call in METHOD, paging over the ratings of one product with optional
 * filters for rating value and pictures. All five parameters are kept as strings and passed
 * through getValue, which skips any that are null; no file is attached unless AddFiles is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ProductRatesGetRequest implements
		RequestInterface<ProductRatesGetResponse> {

	private String ProductID;
	private String ProductRateValue;
	private String page_no;
	private String page_size;
	private String PicOption;
	
	private static final String METHOD="API.Products.ProductRatesGet"; 
	private HashMap<String, File> files=new HashMap<String, File>();


	public ProductRatesGetRequest() {

	}

	/**
	 * Parameters arrive in the order ProductID, ProductRateValue, page_no, page_size, PicOption,
	 * all strings, so swapped arguments still compile.
	 */
	public ProductRatesGetRequest(String ProductID, String ProductRateValue, String page_no, String page_size, String PicOption) {

		this.ProductID = ProductID;
		this.ProductRateValue = ProductRateValue;
		this.page_no = page_no;
		this.page_size = page_size;
		this.PicOption = PicOption;

	}

    public void AddFiles(String TName,File file){
        files.put(TName,file);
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

	public String getPicOption() {
		return PicOption;
	}

	public String getProductID() {
		return ProductID;
	}

	public String getProductRateValue() {
		return ProductRateValue;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String,Object> value=new HashMap<String,Object>();
		
		if (ProductID!=null) {value.put("ProductID", ProductID.toString());}
		if (ProductRateValue!=null) {value.put("ProductRateValue", ProductRateValue.toString());}
		// page_no and page_size are sent as given, with no range or number check; for example
		// page_no "2" and page_size "10" go out as those two strings, and a null page_no simply
		// leaves the key out.
		if (page_no!=null) {value.put("page_no", page_no.toString());}
		if (page_size!=null) {value.put("page_size", page_size.toString());}
		if (PicOption!=null) {value.put("PicOption", PicOption.toString());}
		return value;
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

	public void setPicOption(String PicOption) {
		this.PicOption = PicOption;
	}

	public void setProductID(String ProductID) {
		this.ProductID = ProductID;
	}

	public void setProductRateValue(String ProductRateValue) {
		this.ProductRateValue = ProductRateValue;
	}
	
}
