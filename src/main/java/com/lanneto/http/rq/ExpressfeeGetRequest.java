/*
 * Describes a shipping-fee query for API.Products.ExpressfeeGet. Callers supply an IP, a province
 * name and a shipping template ID, either through the three-argument constructor or through the
 * setters. getValue then turns the non-null values into a parameter map. Attached files live in a
 * separate map that AddFiles fills and getFile returns as the same object.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ExpressfeeGetRequest implements RequestInterface<ExpressfeeGetResponse> {
    private static final String METHOD = "API.Products.ExpressfeeGet";
    private HashMap<String, File> files = new HashMap<String, File>();
    public ExpressfeeGetRequest(){}
    public ExpressfeeGetRequest(String IP,String ProvinceName,String ExpressTemplaterID){
        this.IP = IP;
        this.ProvinceName = ProvinceName;
        this.ExpressTemplaterID = ExpressTemplaterID;
    }

    /**
     * HashMap keys are unique, so adding a second file under the same key replaces the first.
     */
    public void AddFiles(String key, File file) {
        files.put(key,file);
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A new map is built on every call, so a later setter change shows up in the next map but
        // not in one already returned. A null field is left out, while an empty string is still
        // added.
        HashMap<String, Object> mValue = new HashMap<String, Object>();
        if(IP != null){
            mValue.put("IP", IP.toString());
        }
        if(ProvinceName != null){
            mValue.put("ProvinceName", ProvinceName.toString());
        }
        if(ExpressTemplaterID != null){
            mValue.put("ExpressTemplaterID", ExpressTemplaterID.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    private String IP;
        public String getIP(){
            return IP;
        }

        public void setIP(String mValue){
            IP = mValue;
        }

    //省份名称
    private String ProvinceName;
        public String getProvinceName(){
            return ProvinceName;
        }

        public void setProvinceName(String mValue){
            ProvinceName = mValue;
        }

    //运费模板ID
    private String ExpressTemplaterID;
        public String getExpressTemplaterID(){
            return ExpressTemplaterID;
        }

        public void setExpressTemplaterID(String mValue){
            ExpressTemplaterID = mValue;
        }
}
