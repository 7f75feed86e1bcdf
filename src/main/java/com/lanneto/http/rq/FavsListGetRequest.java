/*
 * Paged query for API.Products.FavsListGet, optionally narrowed to one product ID. The
 * three-argument constructor takes page number, page size and product ID in that order, all as
 * strings. getValue copies each non-null value into a new map and leaves the others out. Files use
 * the separate AddFiles/getFile map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FavsListGetRequest implements RequestInterface<FavsListGetResponse> {
    private static final String METHOD = "API.Products.FavsListGet";
    private HashMap<String, File> files = new HashMap<String, File>();
    public FavsListGetRequest(){}
    public FavsListGetRequest(String page_no,String page_size,String ProductID){
        this.page_no = page_no;
        this.page_size = page_size;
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
        // Example: page_no "2", page_size "10" and ProductID null give a map with page_no and
        // page_size only; neither value is checked to be a number.
        HashMap<String, Object> mValue = new HashMap<String, Object>();
        if(page_no != null){
            mValue.put("page_no", page_no.toString());
        }
        if(page_size != null){
            mValue.put("page_size", page_size.toString());
        }
        if(ProductID != null){
            mValue.put("ProductID", ProductID.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    //当前页
    private String page_no;
        public String getPage_no(){
            return page_no;
        }

        public void setPage_no(String mValue){
            page_no = mValue;
        }

    //页码大小
    private String page_size;
        public String getPage_size(){
            return page_size;
        }

        public void setPage_size(String mValue){
            page_size = mValue;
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
