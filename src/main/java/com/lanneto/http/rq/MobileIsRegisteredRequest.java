/*
 * Builds the call that asks whether a mobile number is registered, typed to
 * MobileIsRegisteredResponse. Its one Mobile field is the only parameter, and the file map stays
 * empty unless AddFiles is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class MobileIsRegisteredRequest implements RequestInterface<MobileIsRegisteredResponse>{
    private String Mobile;
    private static final String METHOD ="API.User.MobileIsRegistered";
    private HashMap<String,File> files =new HashMap<String,File>();
    public MobileIsRegisteredRequest(){

    }
    public MobileIsRegisteredRequest(String Mobile){
        this.Mobile=Mobile;
    }
    /**
     * Same key, last file wins, as with any HashMap put.
     */
    public void AddFiles(String key,File file){
        files.put(key, file);
    }
    @Override
    public HashMap<String, File> getFile() {
        return files;
    }



    public String getMobile() {
        return Mobile;
    }

    @Override
    public HashMap<String, Object> getValue() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A null Mobile is left out, giving an empty parameter map.
        if(Mobile!=null){
            map.put("Mobile", Mobile.toString());
        }

        return map;
    }
    @Override
    public String method() {
        return METHOD;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
