/*
 * Submits a complaint through the remote method in METHOD, paired with ComplainSubmitResponse via
 * RequestInterface. Seven values, from the content type and item IDs to the description, are held
 * as strings and set through the seven-argument constructor or the setters. getValue copies each
 * non-null one into a new map under its own field name. Files added with AddFiles travel
 * separately through getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ComplainSubmitRequest implements RequestInterface<ComplainSubmitResponse> {

    private static final String METHOD = "API.Platform.ComplainSubmit";

    /**
     * Arguments are positional and all String, so the order (content type ID, item ID, quote,
     * complaint type, IP, email, description) must be kept; a swapped pair compiles without error.
     */
    public ComplainSubmitRequest(String ContentTypeID, String ContentItemID, String ContentQoute, String ContentComplainType, String ComplainIP, String ComplainEmail, String ComplainDescribe) {
        super();
        this.ContentTypeID = ContentTypeID;
        this.ContentItemID = ContentItemID;
        this.ContentQoute = ContentQoute;
        this.ContentComplainType = ContentComplainType;
        this.ComplainIP = ComplainIP;
        this.ComplainEmail = ComplainEmail;
        this.ComplainDescribe = ComplainDescribe;
    }

    /**
     * Leaves all fields null, so getValue returns an empty map until the setters are called.
     */
    public ComplainSubmitRequest() {
    }
    // file data
    private HashMap<String, File> files = new HashMap<String, File>();

    /**
     * 添加文件参数
     */
    public void AddFiles(String key, File file) {
        files.put(key, file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    /**
     * IDs and the type code are strings too, so a value like "12" goes out exactly as given, with
     * no numeric check.
     */
    private String ContentTypeID;

    public String getContentTypeID() {
        return ContentTypeID;
    }

    public void setContentTypeID(String ContentTypeID) {
        this.ContentTypeID = ContentTypeID;
    }

    private String ContentItemID;

    public String getContentItemID() {
        return ContentItemID;
    }

    public void setContentItemID(String ContentItemID) {
        this.ContentItemID = ContentItemID;
    }

    private String ContentQoute;

    public String getContentQoute() {
        return ContentQoute;
    }

    public void setContentQoute(String ContentQoute) {
        this.ContentQoute = ContentQoute;
    }

    private String ContentComplainType;

    public String getContentComplainType() {
        return ContentComplainType;
    }

    public void setContentComplainType(String ContentComplainType) {
        this.ContentComplainType = ContentComplainType;
    }

    private String ComplainIP;

    public String getComplainIP() {
        return ComplainIP;
    }

    public void setComplainIP(String ComplainIP) {
        this.ComplainIP = ComplainIP;
    }

    private String ComplainEmail;

    public String getComplainEmail() {
        return ComplainEmail;
    }

    public void setComplainEmail(String ComplainEmail) {
        this.ComplainEmail = ComplainEmail;
    }

    private String ComplainDescribe;

    public String getComplainDescribe() {
        return ComplainDescribe;
    }

    public void setComplainDescribe(String ComplainDescribe) {
        this.ComplainDescribe = ComplainDescribe;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Example: with only ContentItemID "12" and ComplainDescribe "spam" set, the map is
        // {ContentItemID=12, ComplainDescribe=spam}, and a null field such as ComplainIP is left
        // out.
        HashMap<String, Object> mv = new HashMap<String, Object>();
        if (ContentTypeID != null) {
            // Calling toString on a String returns the same text, so each value goes in unchanged.
            mv.put("ContentTypeID", ContentTypeID.toString());
        }

        if (ContentItemID != null) {
            mv.put("ContentItemID", ContentItemID.toString());
        }

        if (ContentQoute != null) {
            mv.put("ContentQoute", ContentQoute.toString());
        }

        if (ContentComplainType != null) {
            mv.put("ContentComplainType", ContentComplainType.toString());
        }

        if (ComplainIP != null) {
            mv.put("ComplainIP", ComplainIP.toString());
        }

        if (ComplainEmail != null) {
            mv.put("ComplainEmail", ComplainEmail.toString());
        }

        if (ComplainDescribe != null) {
            mv.put("ComplainDescribe", ComplainDescribe.toString());
        }

        return mv;

    }

    @Override
    public String method() {
        return METHOD;
    }

}
