/*
 * Request for the ShoppingcartUpdate method carrying product IDs, SKUs and quantities as three
 * strings. Each non-null one becomes a form value under the field's own name, and files added
 * through AddFiles are passed separately through getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ShoppingcartUpdateRequest implements RequestInterface<ShoppingcartUpdateResponse>{

    private static final String METHOD = "API.Trades.ShoppingcartUpdate";
    private HashMap<String, File> files = new HashMap<String , File>();
    private String ProductIDs; 
    private String Skus; 
    private String Quantities; 
    
    public ShoppingcartUpdateRequest(){
    }

    /**
     * Arguments are taken in the order productIDs, skus, quantities, the same order
     * ShoppingcartGetRequest uses for its first three.
     */
    public ShoppingcartUpdateRequest(String productIDs,String skus,String quantities){
        this.ProductIDs = productIDs;
        this.Skus = skus;
        this.Quantities = quantities;
    }
    
    public void AddFiles(String key , File file) {
    	files.put(key , file);
    }
    
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map per call; null fields are skipped, so after setProductIDs("1") alone the map
		// holds only ProductIDs=1.
		HashMap<String, Object> values = new HashMap<String, Object>();
        if(this.ProductIDs != null){
            values.put("ProductIDs", this.ProductIDs.toString());
        }
        if(this.Skus != null){
            values.put("Skus", this.Skus.toString());
        }
        if(this.Quantities != null){
            values.put("Quantities", this.Quantities.toString());
        }
        return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

    public void setProductIDs(String productIDs) {
        ProductIDs = productIDs;
    }

    public void setQuantities(String quantities) {
        Quantities = quantities;
    }

    public void setSkus(String skus) {
        Skus = skus;
    }

    public String getProductIDs() {
        return ProductIDs;
    }

    public String getQuantities() {
        return Quantities;
    }

    public String getSkus() {
        return Skus;
    }

}
