/*
 * Request for the category-list remote method named in METHOD, paired with
 * CategorysListGetResponse through RequestInterface. A parent ID, a category ID and paging values
 * are kept as strings and sent under their own field names. The constructor takes the paging
 * values as pageNo and pageSize but stores and sends them as page_no and page_size.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class CategorysListGetRequest implements RequestInterface<CategorysListGetResponse> {

    private static final String METHOD = "API.Category.CategorysListGet";

    /**
     * 分类列表
     */
    public CategorysListGetRequest(String ParentID, String CategoryID, String pageNo, String pageSize) {
        super();
        this.ParentID = ParentID;
        this.CategoryID = CategoryID;
        // The camel-case arguments land in the snake-case fields, so the keys sent are page_no and
        // page_size, never pageNo or pageSize.
        this.page_no = pageNo;
        this.page_size = pageSize;
    }

    public CategorysListGetRequest() {
    }
    // file data
    private HashMap<String, File> files = new HashMap<String, File>();

    /**
     * 添加文件参数
     */
    public void AddFiles(String key, File file) {
        // Files are kept apart from getValue's map, and getFile returns this same map object.
        files.put(key, file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    private String ParentID;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    private String CategoryID;

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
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
        // Every filter is optional: for example, ParentID "3" with the rest null yields only
        // {ParentID=3}, while setting nothing yields an empty map.
        HashMap<String, Object> mv = new HashMap<String, Object>();
        if (ParentID != null) {
            mv.put("ParentID", ParentID.toString());
        }

        if (CategoryID != null) {
            mv.put("CategoryID", CategoryID.toString());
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
