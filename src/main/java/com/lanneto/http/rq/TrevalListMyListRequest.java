/*
 * Request for API.BBS.TrevalListMyList, taking a TrevalNodesType filter plus a page number and
 * size, with no user ID among its parameters. method() names the call, and getValue() maps each
 * non-null parameter to its field name. getFile() returns the files stored by AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalListMyListRequest implements RequestInterface<TrevalListMyListResponse> {
    private static final String METHOD = "API.BBS.TrevalListMyList";
    /**
     * A repeated field name replaces the earlier entry, and getFile returns this map without
     * copying it.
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

    public String getTrevalNodesType() {
        return this.TrevalNodesType;
    }
    private String TrevalNodesType;
    private String page_no;
    private String page_size;

    public TrevalListMyListRequest() {
    }

    /**
     * The arguments go in as TrevalNodesType, page_no, page_size; pass null for any one to omit it
     * from the request map.
     */
    public TrevalListMyListRequest(String TrevalNodesType, String page_no, String page_size) {
        this.TrevalNodesType = TrevalNodesType;
        this.page_no = page_no;
        this.page_size = page_size;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTrevalNodesType(String TrevalNodesType) {
        this.TrevalNodesType = TrevalNodesType;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Built anew on each call. With only page_size "10" set the result is {page_size=10}, and
        // with nothing set it is empty.
        HashMap<String, Object> map = new HashMap<>();
        if (TrevalNodesType != null) {
            map.put("TrevalNodesType", this.TrevalNodesType.toString());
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
