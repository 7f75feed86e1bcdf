/*
 * Describes one call of the API method named by METHOD, carrying a single optional ProductID
 * parameter and a file map that stays empty unless AddFiles is used. The generic argument links
 * the request to ProductDistrictsListGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ProductDistrictsListGetRequest implements
		RequestInterface<ProductDistrictsListGetResponse> {

	private String ProductID;
	
	private static final String METHOD="API.MVs.ProductDistrictsListGet"; 
	private HashMap<String, File> files=new HashMap<String, File>();


	public ProductDistrictsListGetRequest() {

	}

	public ProductDistrictsListGetRequest(String ProductID) {

		this.ProductID = ProductID;

	}

    public void AddFiles(String TName,File file){
        files.put(TName,file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

	public String getProductID() {
		return ProductID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String,Object> value=new HashMap<String,Object>();
		
		// A null ProductID is left out of the map rather than sent as an empty value, so a
		// no-argument instance yields an empty map.
		if (ProductID!=null) {value.put("ProductID", ProductID.toString());}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	
	public void setProductID(String ProductID) {
		this.ProductID = ProductID;
	}
	
}
