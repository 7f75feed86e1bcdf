/*
 * Builds the paged API.TeamUp.TeamUpByUserIDListGet call for a UserID, ordered by OrderField, with
 * TeamUpByUserIDListGetResponse as its reply. All four parameters are Strings that are sent as
 * given when non-null. The accepted OrderField values are not defined here.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 *  组队列表
 */
public class TeamUpByUserIDListGetRequest implements RequestInterface<TeamUpByUserIDListGetResponse>  {
    private static final String METHOD = "API.TeamUp.TeamUpByUserIDListGet";
    private HashMap<String, File> files = new HashMap<String, File>();
    private String OrderField;		//排序字段
    private String UserID;		//用户ID
    private String page_no;		//第几页
    private String page_size;		//每页记录数

    public TeamUpByUserIDListGetRequest() {

    }
    /**
     * Parameters arrive in the order OrderField, UserID, page_no, page_size. All of them are
     * Strings, so a numeric user ID must be converted by the caller.
     */
    public TeamUpByUserIDListGetRequest(String OrderField,String UserID,String page_no,String page_size) {
        this.OrderField=OrderField;
        this.UserID=UserID;
        this.page_no=page_no;
        this.page_size=page_size;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Only non-null fields are added, so a request built with the no-argument constructor
        // sends no parameters at all.
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (OrderField != null) {
            values.put("OrderField", OrderField.toString());
        }
        if (UserID != null) {
            values.put("UserID", UserID.toString());
        }
        if (page_no != null) {
            values.put("page_no", page_no.toString());
        }
        if (page_size != null) {
            values.put("page_size", page_size.toString());
        }
        return values;
    }

    @Override
    public HashMap<String, File> getFile() {
        // Returns the live files map that AddFiles fills.
        return files;
    }

    public void AddFiles(String key, File value) {
        this.files.put(key, value);
    }


    public void setOrderField(String aOrderField) {
        this.OrderField = aOrderField;
    }

    public void setUserID(String aUserID) {
        this.UserID = aUserID;
    }

    public void setPage_no(String aPage_no) {
        this.page_no = aPage_no;
    }

    public void setPage_size(String aPage_size) {
        this.page_size = aPage_size;
    }

    public String getOrderField() {
        return this.OrderField;
    }

    public String getUserID() {
        return this.UserID;
    }

    public String getPage_no() {
        return this.page_no;
    }

    public String getPage_size() {
        return this.page_size;
    }
}
