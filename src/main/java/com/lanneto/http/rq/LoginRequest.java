/*
 * Builds a login call: it keeps the three login fields and hands them out as the parameter map,
 * method name and file map that RequestInterface asks for, typed to LoginResponse. Fields come
 * from the three-argument constructor or the setters. getValue reads them each time it is called,
 * so values set after construction are still sent.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class LoginRequest implements RequestInterface<LoginResponse>{
    private String Mobile;
    private String PassWord;
    private String PushDeviceID;
    /**
     * Shared by every instance and returned unchanged by method().
     */
    private static final String METHOD ="API.User.Login";
    private HashMap<String,File> files =new HashMap<String,File>();
    public LoginRequest(){

    }
    public LoginRequest(String Mobile,String PassWord,String PushDeviceID){
        this.Mobile=Mobile;
        this.PassWord=PassWord;
        this.PushDeviceID=PushDeviceID;
    }
    /**
     * A plain HashMap put, so a second file under the same key replaces the first.
     */
    public void AddFiles(String key,File file){
        files.put(key, file);
    }
    @Override
    public HashMap<String, File> getFile() {
        // Returns the field itself, so a caller that edits the map edits this request's files.
        return files;
    }



    public String getMobile() {
        return Mobile;
    }
    public String getPassWord() {
        return PassWord;
    }
    public String getPushDeviceID() {
        return PushDeviceID;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Builds a fresh map per call and leaves out any null field. For example, new
        // LoginRequest() with only setMobile("x") gives a map holding just Mobile.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if(Mobile!=null){
            map.put("Mobile", Mobile.toString());
        }
        if(PassWord!=null){
            map.put("PassWord", PassWord.toString());
        }
        if(PushDeviceID!=null){
            map.put("PushDeviceID", PushDeviceID.toString());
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

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setPushDeviceID(String pushDeviceID) {
        PushDeviceID = pushDeviceID;
    }


}
