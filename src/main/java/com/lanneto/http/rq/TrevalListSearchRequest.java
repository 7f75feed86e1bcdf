/*
 * Request for API.BBS.TrevalListSearch, which searches forum posts by destination ID and keyword,
 * with a picture cut size and paging. Callers set any of the five string parameters through the
 * constructor or the setters. getValue() then emits only the non-null ones, keyed by field name,
 * and getFile() returns the files added with AddFiles. No parameter is required or checked here,
 * so an empty request is possible and yields an empty value map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalListSearchRequest implements RequestInterface<TrevalListSearchResponse> {
    /**
     * BBS.TrevalListSearch [取得旅游论坛列表]
     */
    private static final String METHOD = "API.BBS.TrevalListSearch";
    /**
     * Keyed by field name; AddFiles overwrites any existing entry with the same name.
     */
    private HashMap<String, File> files = new HashMap<>();

    public void AddFiles(String fieldName, File file) {
        this.files.put(fieldName, file);
    }

    public String getDestinationID() {
        return this.DestinationID;
    }

    @Override
    public HashMap<String, File> getFile() {
        return this.files;
    }

    public String getKeyword() {
        return this.keyword;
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
    private String PicCutSize;
    private String DestinationID;
    private String keyword;
    private String page_no;
    private String page_size;

    public TrevalListSearchRequest() {
    }

    /**
     * The order is PicCutSize, DestinationID, keyword, page_no, page_size. All are String, so a
     * swap compiles silently.
     */
    public TrevalListSearchRequest(String PicCutSize, String DestinationID, String keyword, String page_no, String page_size) {
        this.PicCutSize = PicCutSize;
        this.DestinationID = DestinationID;
        this.keyword = keyword;
        this.page_no = page_no;
        this.page_size = page_size;
    }

    public void setDestinationID(String DestinationID) {
        this.DestinationID = DestinationID;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Only non-null values are included, and an empty keyword "" is still included as an empty
        // value. For example, keyword "beach" and page_no "1" give {keyword=beach, page_no=1}.
        HashMap<String, Object> map = new HashMap<>();
        if (PicCutSize != null) {
            map.put("PicCutSize", this.PicCutSize.toString());
        }
        if (DestinationID != null) {
            map.put("DestinationID", this.DestinationID.toString());
        }
        if (keyword != null) {
            map.put("keyword", this.keyword.toString());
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
