/*
 * Builds a paged team-up list call, typed to MyTeamupListGetResponse. TeamupType, page_no and
 * page_size become parameters under those exact keys. The file map stays empty unless AddFiles is
 * called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class MyTeamupListGetRequest implements RequestInterface<MyTeamupListGetResponse>{
    private String TeamupType;
    /**
     * The page values are strings and go out unchecked. For example, setPage_no("2") sends page_no
     * "2", and a non-number would be sent just the same.
     */
    private String page_no;
    private String page_size;
    private static final String METHOD ="API.TeamUp.MyTeamupListGet";
    private HashMap<String,File> files =new HashMap<String,File>();
    public MyTeamupListGetRequest(){

    }
    public MyTeamupListGetRequest(String TeamupType,String page_no,String page_size){
        this.TeamupType=TeamupType;
        this.page_no=page_no;
        this.page_size=page_size;
    }
    /**
     * HashMap put: a repeated key replaces the earlier file.
     */
    public void AddFiles(String key,File file){
        files.put(key, file);
    }
    @Override
    public HashMap<String, File> getFile() {
        return files;
    }



    public String getPage_no() {
        return page_no;
    }
    public String getPage_size() {
        return page_size;
    }
    public String getTeamupType() {
        return TeamupType;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Each null is left out, so a request with only TeamupType set sends no paging values at
        // all.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if(TeamupType!=null){
            map.put("TeamupType", TeamupType.toString());
        }
        if(page_no!=null){
            map.put("page_no", page_no.toString());
        }
        if(page_size!=null){
            map.put("page_size", page_size.toString());
        }

        return map;
    }
    @Override
    public String method() {
        return METHOD;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTeamupType(String teamupType) {
        TeamupType = teamupType;
    }
}
