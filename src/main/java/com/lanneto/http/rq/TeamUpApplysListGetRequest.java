/*
 * Builds the paged API.TeamUp.TeamUpApplysListGet call for the applications to one group-up,
 * answered by TeamUpApplysListGetResponse. TeamupID, the paging values and an ApplyStatus filter
 * are all kept as Strings and sent only when non-null, so any of them can be left out of the
 * request by not setting it.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 *  组队去申请列表
 */
public class TeamUpApplysListGetRequest implements RequestInterface<TeamUpApplysListGetResponse>  {
    private static final String METHOD = "API.TeamUp.TeamUpApplysListGet";
    private HashMap<String, File> files = new HashMap<String, File>();
    private String TeamupID;		//组队id
    /**
     * page_no and page_size are sent as given, and nothing here checks that they are numbers or
     * positive.
     */
    private String page_no;		//第几页
    private String page_size;		//每页记录数
    private String ApplyStatus;		//申请状态
    public TeamUpApplysListGetRequest() {

    }
    public TeamUpApplysListGetRequest(String TeamupID,String page_no,String page_size,String ApplyStatus) {
        this.TeamupID=TeamupID;
        this.page_no=page_no;
        this.page_size=page_size;
        this.ApplyStatus=ApplyStatus;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Keys must match the field names exactly, including the lower-case page_no and page_size.
        // For example, TeamupID "12", page_no "1" and page_size "20" give three entries, while a
        // null ApplyStatus adds none.
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (TeamupID != null) {
            values.put("TeamupID", TeamupID.toString());
        }
        if (page_no != null) {
            values.put("page_no", page_no.toString());
        }
        if (page_size != null) {
            values.put("page_size", page_size.toString());
        }
        if (ApplyStatus != null) {
            values.put("ApplyStatus", ApplyStatus.toString());
        }
        return values;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    public void AddFiles(String key, File value) {
        this.files.put(key, value);
    }


    public void setTeamupID(String aTeamupID) {
        this.TeamupID = aTeamupID;
    }

    public void setPage_no(String aPage_no) {
        this.page_no = aPage_no;
    }

    public void setPage_size(String aPage_size) {
        this.page_size = aPage_size;
    }

    public void setApplyStatus(String aApplyStatus) {
        this.ApplyStatus = aApplyStatus;
    }

    public String getTeamupID() {
        return this.TeamupID;
    }

    public String getPage_no() {
        return this.page_no;
    }

    public String getPage_size() {
        return this.page_size;
    }

    public String getApplyStatus() {
        return this.ApplyStatus;
    }
}
