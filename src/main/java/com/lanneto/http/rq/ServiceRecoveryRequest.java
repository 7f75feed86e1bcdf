/*
 * Request that names a session by SessionID for the ServiceRecovery method; the ID becomes the
 * single form value and any files added through AddFiles are sent alongside it.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ServiceRecoveryRequest implements RequestInterface<ServiceRecoveryResponse>{

    private static final String METHOD = "API.Messages.ServiceRecovery";
    private HashMap<String, File> files = new HashMap<String , File>();
    private String SessionID;
    
    public ServiceRecoveryRequest(){
    }

    public ServiceRecoveryRequest(String sessionID){
        this.SessionID = sessionID;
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
		// SessionID goes in under the key "SessionID" only when non-null, so the default
		// constructor with no setter call yields an empty map.
		HashMap<String, Object> values = new HashMap<String, Object>();
        if(this.SessionID != null){
            values.put("SessionID", this.SessionID.toString());
        }
        return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }
}
