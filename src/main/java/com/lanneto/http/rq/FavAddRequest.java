/*
 * Request for API.Products.FavAdd carrying a single product ID. getValue builds a new map on each
 * call and includes ProductID only when it is non-null. A request made with the no-argument
 * constructor and never set therefore yields an empty parameter map. Any files are held in a
 * separate map that AddFiles fills and getFile returns.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FavAddRequest implements RequestInterface<FavAddResponse> {
    private static final String METHOD = "API.Products.FavAdd";
    private HashMap<String, File> files = new HashMap<String, File>();
    public FavAddRequest(){}
    public FavAddRequest(String ProductID){
        this.ProductID = ProductID;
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
        if(ProductID != null){
            mValue.put("ProductID", ProductID.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    //商品ID
    private String ProductID;
        public String getProductID(){
            return ProductID;
        }

        public void setProductID(String mValue){
            ProductID = mValue;
        }
}
