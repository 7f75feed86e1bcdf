/*
 * Builds the API.TeamUp.TeamUpApplyAccept call for one application, with TeamUpApplyAcceptResponse
 * as its reply type. The only parameter is TeamupApplyID. The files map starts empty, and only
 * AddFiles puts anything into it.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 *  接受组队去申请
 */
public class TeamUpApplyAcceptRequest implements RequestInterface<TeamUpApplyAcceptResponse>  {
    private static final String METHOD = "API.TeamUp.TeamUpApplyAccept";
    private HashMap<String, File> files = new HashMap<String, File>();

    private String TeamupApplyID;		//申请ID

    public TeamUpApplyAcceptRequest() {

    }
    public TeamUpApplyAcceptRequest(String TeamupApplyID) {
        this.TeamupApplyID=TeamupApplyID;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A fresh map is built on each call. A null TeamupApplyID leaves it empty, so the call
        // would carry no application ID.
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (TeamupApplyID != null) {
            values.put("TeamupApplyID", TeamupApplyID.toString());
        }
        return values;
    }

    @Override
    public HashMap<String, File> getFile() {
        // Returns the live map, not a copy.
        return files;
    }

    public void AddFiles(String key, File value) {
        this.files.put(key, value);
    }


    public void setTeamupApplyID(String aTeamupApplyID) {
        this.TeamupApplyID = aTeamupApplyID;
    }
    public String getTeamupApplyID() {
        return this.TeamupApplyID;
    }
}
