/*
 * Login request for a service account: userName and passWord, set through the constructor or the
 * setters, become form values under keys of the same name, while files added through AddFiles
 * travel separately via getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ServiceLoginRequest implements RequestInterface<ServiceLoginResponse>{

    private static final String METHOD = "API.Messages.ServiceLogin";
    private HashMap<String, File> files = new HashMap<String , File>();
    private String userName;
    private String passWord;
    
    public ServiceLoginRequest(){
    }

    public ServiceLoginRequest(String userName,String passWord){
        this.userName = userName;
        this.passWord = passWord;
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
		// Builds a new map on each call and skips null fields, so a request with only userName set
		// sends just the userName entry; toString on a String returns that same string.
		HashMap<String, Object> values = new HashMap<String, Object>();
        if(this.userName != null){
            values.put("userName", this.userName.toString());
        }
        if(this.passWord != null){
            values.put("passWord", this.passWord.toString());
        }
        return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

    public String getPassWord() {
        return passWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    

}
