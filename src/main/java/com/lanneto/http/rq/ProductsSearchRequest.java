/*
 * Builds the product search call named by METHOD from eleven optional string filters: keyword, one
 * or several category IDs, a price range, product and virtual types, paging, sort field and
 * picture cut size. getValue makes a fresh map each call and adds only the non-null fields, under
 * keys spelled exactly as the fields; getFile returns the map filled by AddFiles, which stays
 * empty otherwise.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ProductsSearchRequest implements
		RequestInterface<ProductsSearchResponse> {

	private String PicCutSize;
	private String keyword;
	private String CategoryID;
	/**
	 * Prices are strings, so no number parsing or ordering of start and end happens here.
	 */
	private String PriceStart;
	private String PriceEnd;
	private String ProductType;
	private String ProductVirtualType;
	private String page_no;
	private String page_size;
	private String OrderField;
	private String CategoryIDs;
	
	private static final String METHOD="API.Products.ProductsSearch"; 
	/**
	 * Filled only through AddFiles and returned as is by getFile, so a caller's change to the
	 * returned map changes this request.
	 */
	private HashMap<String, File> files=new HashMap<String, File>();


	public ProductsSearchRequest() {

	}

	/**
	 * The eleven string parameters follow the field order, so two swapped arguments still compile
	 * and go out under the wrong keys.
	 */
	public ProductsSearchRequest(String PicCutSize, String keyword, String CategoryID, String PriceStart, String PriceEnd, String ProductType, String ProductVirtualType, String page_no, String page_size, String OrderField, String CategoryIDs) {

		this.PicCutSize = PicCutSize;
		this.keyword = keyword;
		this.CategoryID = CategoryID;
		this.PriceStart = PriceStart;
		this.PriceEnd = PriceEnd;
		this.ProductType = ProductType;
		this.ProductVirtualType = ProductVirtualType;
		this.page_no = page_no;
		this.page_size = page_size;
		this.OrderField = OrderField;
		this.CategoryIDs = CategoryIDs;

	}

    public void AddFiles(String TName,File file){
        files.put(TName,file);
    }

	public String getCategoryID() {
		return CategoryID;
	}

	public String getCategoryIDs() {
		return CategoryIDs;
	}

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

	public String getKeyword() {
		return keyword;
	}

	public String getOrderField() {
		return OrderField;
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

	public String getPriceEnd() {
		return PriceEnd;
	}

	public String getPriceStart() {
		return PriceStart;
	}

	public String getProductType() {
		return ProductType;
	}

	public String getProductVirtualType() {
		return ProductVirtualType;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String,Object> value=new HashMap<String,Object>();
		
		// Example: with keyword "tea", PriceStart "10" and every other field null, the map holds
		// just keyword="tea" and PriceStart="10"; PriceEnd is absent rather than empty.
		if (PicCutSize!=null) {value.put("PicCutSize", PicCutSize.toString());}
		if (keyword!=null) {value.put("keyword", keyword.toString());}
		if (CategoryID!=null) {value.put("CategoryID", CategoryID.toString());}
		if (PriceStart!=null) {value.put("PriceStart", PriceStart.toString());}
		if (PriceEnd!=null) {value.put("PriceEnd", PriceEnd.toString());}
		if (ProductType!=null) {value.put("ProductType", ProductType.toString());}
		if (ProductVirtualType!=null) {value.put("ProductVirtualType", ProductVirtualType.toString());}
		if (page_no!=null) {value.put("page_no", page_no.toString());}
		if (page_size!=null) {value.put("page_size", page_size.toString());}
		// Both CategoryID and CategoryIDs are sent when both are set; this class does not choose
		// between them or check the format of either.
		if (OrderField!=null) {value.put("OrderField", OrderField.toString());}
		if (CategoryIDs!=null) {value.put("CategoryIDs", CategoryIDs.toString());}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setCategoryID(String CategoryID) {
		this.CategoryID = CategoryID;
	}

	public void setCategoryIDs(String CategoryIDs) {
		this.CategoryIDs = CategoryIDs;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setOrderField(String OrderField) {
		this.OrderField = OrderField;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public void setPicCutSize(String PicCutSize) {
		this.PicCutSize = PicCutSize;
	}

	public void setPriceEnd(String PriceEnd) {
		this.PriceEnd = PriceEnd;
	}

	public void setPriceStart(String PriceStart) {
		this.PriceStart = PriceStart;
	}

	public void setProductType(String ProductType) {
		this.ProductType = ProductType;
	}

	public void setProductVirtualType(String ProductVirtualType) {
		this.ProductVirtualType = ProductVirtualType;
	}
	
}
