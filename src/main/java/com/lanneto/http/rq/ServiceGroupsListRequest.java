/*
 * Parameterless request for the service group list: it names the remote method and carries no form
 * values, only any files added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ServiceGroupsListRequest implements RequestInterface<ServiceGroupsListResponse>{

    private static final String METHOD = "API.Messages.ServiceGroupsList";
    private HashMap<String, File> files = new HashMap<String , File>();
    
    public ServiceGroupsListRequest(){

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
		// A fresh empty map on each call, so this request never sends form fields.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}

}
