/*
 * Request for API.BBS.TrevalLikesListGet, naming a post by TrevalNodesID, a LikeType and a page.
 * Values enter through the constructor or the setters, and getValue() builds a map of the non-null
 * ones keyed by field name. getFile() returns whatever AddFiles stored. All values are strings, so
 * IDs and page numbers are not validated here.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalLikesListGetRequest implements RequestInterface<TrevalLikesListGetResponse> {
    /**
     * BBS.TrevalLikesListGet [用戶点赞信息]
     */
    private static final String METHOD = "API.BBS.TrevalLikesListGet";
    /**
     * getFile returns this map directly, so entries added later by AddFiles also show up in a map
     * obtained earlier.
     */
    private HashMap<String, File> files = new HashMap<>();

    public void AddFiles(String fieldName, File file) {
        this.files.put(fieldName, file);
    }

    private String LikeType;

    public String getLikeType() {
        return this.LikeType;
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

    public String getTrevalNodesID() {
        return this.TrevalNodesID;
    }
    private String page_no;
    private String page_size;
    private String TrevalNodesID;

    public TrevalLikesListGetRequest() {
    }

    /**
     * The order here is page_no, page_size, TrevalNodesID, LikeType, with paging first, unlike the
     * field declarations. All are String, so misplaced arguments still compile.
     */
    public TrevalLikesListGetRequest(String page_no, String page_size, String TrevalNodesID, String LikeType) {
        this.page_no = page_no;
        this.page_size = page_size;
        this.TrevalNodesID = TrevalNodesID;
        this.LikeType = LikeType;
    }

    public void setLikeType(String LikeType) {
        this.LikeType = LikeType;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTrevalNodesID(String TrevalNodesID) {
        this.TrevalNodesID = TrevalNodesID;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A new map is built on each call, holding only the set fields. For example, TrevalNodesID
        // "12" with page_no "1" yields {page_no=1, TrevalNodesID=12}.
        HashMap<String, Object> map = new HashMap<>();
        if (page_no != null) {
            map.put("page_no", this.page_no.toString());
        }
        if (page_size != null) {
            map.put("page_size", this.page_size.toString());
        }
        if (TrevalNodesID != null) {
            map.put("TrevalNodesID", this.TrevalNodesID.toString());
        }
        if (LikeType != null) {
            map.put("LikeType", this.LikeType.toString());
        }
        return map;
    }

}
