/*
 * Request for API.Products.FavsRemove that names the favourites to drop in a single ProductIDs
 * string. getValue copies that string into a new map only when it is non-null. It does not split
 * or check the string, so any list format passes through unchanged. Files are held separately
 * through AddFiles and getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FavsRemoveRequest implements RequestInterface<FavsRemoveResponse> {
    private static final String METHOD = "API.Products.FavsRemove";
    private HashMap<String, File> files = new HashMap<String, File>();
    public FavsRemoveRequest(){}
    public FavsRemoveRequest(String ProductIDs){
        this.ProductIDs = ProductIDs;
    }

    public void AddFiles(String key, File file) {
        files.put(key,file);
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        HashMap<String, Object> mValue = new HashMap<String, Object>();
        if(ProductIDs != null){
            mValue.put("ProductIDs", ProductIDs.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    //商品IDs
    private String ProductIDs;
        public String getProductIDs(){
            return ProductIDs;
        }

        public void setProductIDs(String mValue){
            ProductIDs = mValue;
        }
}
