/*
 * Paged request to the remote method in METHOD, answered with CallbackPropsListGetResponse.
 * CallbackIDs, page_no and page_size are all kept as strings and passed through unparsed, so the
 * request does no range or format checks on them. getValue copies only the non-null ones into a
 * new map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class CallbackPropsListGetRequest implements RequestInterface<CallbackPropsListGetResponse> {

    private static final String METHOD = "API.Category.CallbackPropsListGet";

    /**
     * Argument order is IDs, page number, then page size; swapping the last two would still
     * compile because all three are strings.
     */
    public CallbackPropsListGetRequest(String CallbackIDs, String page_no, String page_size) {
        super();
        this.CallbackIDs = CallbackIDs;
        this.page_no = page_no;
        this.page_size = page_size;
    }

    public CallbackPropsListGetRequest() {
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

    private String CallbackIDs;

    public String getCallbackIDs() {
        return CallbackIDs;
    }

    public void setCallbackIDs(String CallbackIDs) {
        this.CallbackIDs = CallbackIDs;
    }

    private String page_no;

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    private String page_size;

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // For example, with CallbackIDs "7", page_no "1" and page_size null, the map is
        // {CallbackIDs=7, page_no=1}.
        HashMap<String, Object> mv = new HashMap<String, Object>();
        if (CallbackIDs != null) {
            mv.put("CallbackIDs", CallbackIDs.toString());
        }

        if (page_no != null) {
            mv.put("page_no", page_no.toString());
        }

        if (page_size != null) {
            mv.put("page_size", page_size.toString());
        }

        return mv;

    }

    @Override
    public String method() {
        return METHOD;
    }

}
