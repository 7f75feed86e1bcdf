/*
 * Request for the API method in METHOD that fetches one product; getValue turns the optional
 * ProductID into the only parameter, and getFile hands back the map filled by AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ProductGetRequest implements RequestInterface<ProductGetResponse> {

	private String ProductID;
	
	private static final String METHOD="API.Products.ProductGet"; 
	private HashMap<String, File> files=new HashMap<String, File>();


	public ProductGetRequest() {

	}

	public ProductGetRequest(String ProductID) {

		this.ProductID = ProductID;

	}

    public void AddFiles(String TName,File file){
        // Puts into the same map that getFile returns, so a second call with the same TName
        // replaces the first file.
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
