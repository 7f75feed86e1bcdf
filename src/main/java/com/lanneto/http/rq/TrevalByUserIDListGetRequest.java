/*
 * Request for API.BBS.TrevalByUserIDListGet, which lists posts for one user ID by page, with a
 * picture cut size. Parameters are set through the constructor or the setters, and getValue() puts
 * each non-null one into a map under its field name. getFile() returns the files given to
 * AddFiles, and method() supplies the call name.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalByUserIDListGetRequest implements RequestInterface<TrevalByUserIDListGetResponse> {
    private static final String METHOD = "API.BBS.TrevalByUserIDListGet";
    /**
     * Keyed by form field name; a repeated name replaces the earlier file.
     */
    private HashMap<String, File> files = new HashMap<>();

    public void AddFiles(String fieldName, File file) {
        this.files.put(fieldName, file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return this.files;
    }

    public String getPage_no() {
        return this.page_no;
    }

    public String getPage_size() {
        return this.page_size;
    }

    public String getPicCutSize() {
        return this.PicCutSize;
    }

    public String getUserID() {
        return this.UserID;
    }
    private String page_no;
    private String page_size;
    private String PicCutSize;
    private String UserID;

    public TrevalByUserIDListGetRequest() {
    }

    /**
     * Takes PicCutSize first and UserID second, before page_no and page_size. A null argument
     * leaves that key out of getValue().
     */
    public TrevalByUserIDListGetRequest(String PicCutSize, String UserID, String page_no, String page_size) {
        this.PicCutSize = PicCutSize;
        this.UserID = UserID;
        this.page_no = page_no;
        this.page_size = page_size;
    }
    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }
    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
    public void setPicCutSize(String PicCutSize) {
        this.PicCutSize = PicCutSize;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Only non-null fields become entries, so with just UserID "7" set the result is
        // {UserID=7}. No default page or size is filled in.
        HashMap<String, Object> map = new HashMap<>();
        if (PicCutSize != null) {
            map.put("PicCutSize", this.PicCutSize.toString());
        }
        if (UserID != null) {
            map.put("UserID", this.UserID.toString());
        }
        if (page_no != null) {
            map.put("page_no", this.page_no.toString());
        }
        if (page_size != null) {
            map.put("page_size", this.page_size.toString());
        }
        return map;
    }

}
