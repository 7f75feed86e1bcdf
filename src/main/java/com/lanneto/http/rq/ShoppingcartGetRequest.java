/*
 * Request for the ShoppingcartGet method, built from product IDs, SKUs and quantities held as
 * strings plus an IP and a province name. getValue turns each non-null field into a form value
 * keyed by the field's name, and files added through AddFiles go separately through getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ShoppingcartGetRequest implements RequestInterface<ShoppingcartGetResponse>{

    private static final String METHOD = "API.Trades.ShoppingcartGet";
    private HashMap<String, File> files = new HashMap<String , File>();
    /**
     * All five inputs are kept as String; whatever list format ProductIDs, Skus or Quantities use
     * is passed through unchanged.
     */
    private String ProductIDs;
    private String Skus;
    private String Quantities;
    private String IP;
    private String ProvinceName; 
    
    public ShoppingcartGetRequest(){
    }

    /**
     * Parameter order is productIDs, skus, quantities, ip, provinceName; all are String, so a
     * swapped argument still compiles.
     */
    public ShoppingcartGetRequest(String productIDs,String skus,String quantities,String ip,String provinceName){
        this.ProductIDs = productIDs;
        this.Skus = skus;
        this.Quantities = quantities;
        this.IP = ip;
        this.ProvinceName = provinceName;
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
		// Null fields are left out rather than sent empty; for example, the five-argument
		// constructor with a null ip gives a map of four keys without "IP".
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
        if(this.IP != null){
            values.put("IP", this.IP.toString());
        }
        if(this.ProvinceName != null){
            values.put("ProvinceName", this.ProvinceName.toString());
        }
        return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

    public String getIP() {
        return IP;
    }

    public String getProductIDs() {
        return ProductIDs;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getQuantities() {
        return Quantities;
    }

    public String getSkus() {
        return Skus;
    }

    public void setIP(String iP) {
        IP = iP;
    }

    public void setProductIDs(String productIDs) {
        ProductIDs = productIDs;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public void setQuantities(String quantities) {
        Quantities = quantities;
    }

    public void setSkus(String skus) {
        Skus = skus;
    }
}
