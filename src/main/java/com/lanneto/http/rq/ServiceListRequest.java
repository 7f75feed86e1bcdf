/*
 * Parameterless request for the service list: it supplies only the remote method name, sends no
 * form values, and passes along any files added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ServiceListRequest implements RequestInterface<ServiceListResponse>{

    private static final String METHOD = "API.Messages.ServiceList";
    private HashMap<String, File> files = new HashMap<String , File>();
    
    public ServiceListRequest(){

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
		// A new empty map on every call, since this request has no fields to send.
		return new HashMap<String, Object>();
	}

	@Override
	public String method() {
		return METHOD;
	}

}
