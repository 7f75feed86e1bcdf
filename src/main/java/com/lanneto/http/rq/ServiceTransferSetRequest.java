/*
 * Request to the ServiceTransferSet method that names three sessions: a service session, a user
 * session and a new service session. Each non-null ID becomes a form value keyed by its field
 * name, and files added through AddFiles are passed alongside via getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ServiceTransferSetRequest implements RequestInterface<ServiceTransferSetResponse>{

    private static final String METHOD = "API.Messages.ServiceTransferSet";
    private HashMap<String, File> files = new HashMap<String , File>();
    private String ServiceSessionID; 
    private String UserSessionID; 
    private String newServiceSessionID; 
    
    public ServiceTransferSetRequest(){
    }

    /**
     * Arguments go in the order service session, user session, new service session; all three are
     * String, so swapping two of them still compiles.
     */
    public ServiceTransferSetRequest(String serviceSessionID,String userSessionID,String newServiceSessionID){
        this.ServiceSessionID = serviceSessionID;
        this.UserSessionID = userSessionID;
        this.newServiceSessionID = newServiceSessionID;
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
		// Each ID is added only if non-null, and the third key starts with a lower-case n
		// ("newServiceSessionID") unlike the other two. Example: constructing with ("a", "b",
		// null) yields a map holding only ServiceSessionID=a and UserSessionID=b.
		HashMap<String, Object> values = new HashMap<String, Object>();
        if(this.ServiceSessionID != null){
            values.put("ServiceSessionID", this.ServiceSessionID.toString());
        }
        if(this.UserSessionID != null){
            values.put("UserSessionID", this.UserSessionID.toString());
        }
        if(this.newServiceSessionID != null){
            values.put("newServiceSessionID", this.newServiceSessionID.toString());
        }
        return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

    public String getNewServiceSessionID() {
        return newServiceSessionID;
    }

    public String getServiceSessionID() {
        return ServiceSessionID;
    }

    public String getUserSessionID() {
        return UserSessionID;
    }

    public void setNewServiceSessionID(String newServiceSessionID) {
        this.newServiceSessionID = newServiceSessionID;
    }

    public void setServiceSessionID(String serviceSessionID) {
        ServiceSessionID = serviceSessionID;
    }

    public void setUserSessionID(String userSessionID) {
        UserSessionID = userSessionID;
    }
    
}
