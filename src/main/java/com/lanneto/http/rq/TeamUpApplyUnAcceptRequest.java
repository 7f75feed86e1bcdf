/*
 * Builds the API.TeamUp.TeamUpApplyUnAccept call, the rejecting counterpart of
 * TeamUpApplyAcceptRequest, with TeamUpApplyUnAcceptResponse as its reply type. Its only parameter
 * is TeamupApplyID, and the files map stays empty unless AddFiles is used.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 *  拒绝组队去申请
 */
public class TeamUpApplyUnAcceptRequest implements RequestInterface<TeamUpApplyUnAcceptResponse>  {
    private static final String METHOD = "API.TeamUp.TeamUpApplyUnAccept";
    private HashMap<String, File> files = new HashMap<String, File>();

    private String TeamupApplyID;		//申请ID

    public TeamUpApplyUnAcceptRequest() {

    }
    public TeamUpApplyUnAcceptRequest(String TeamupApplyID) {
        this.TeamupApplyID=TeamupApplyID;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A new map is built per call, and it holds TeamupApplyID only when that field is
        // non-null.
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (TeamupApplyID != null) {
            values.put("TeamupApplyID", TeamupApplyID.toString());
        }
        return values;
    }

    @Override
    public HashMap<String, File> getFile() {
        // Hands back the same map that AddFiles writes to.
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
