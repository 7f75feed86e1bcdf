/*
 * Describes one call of the API.Search.HotWordsGet method, typed so that its reply is a
 * HotWordsGetResponse. The paging values are held as strings and set either through the
 * two-argument constructor or through the setters. getValue turns whichever of them are non-null
 * into a parameter map. method returns the fixed method name, and getFile hands out the file map
 * that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class HotWordsGetRequest implements RequestInterface<HotWordsGetResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.Search.HotWordsGet";
    
    /**
     * 第几页
     */
    private String page_no;
    
    /**
     * 一页的条数
     */
    private String page_size;
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public HotWordsGetRequest()
    {
    }
    
    public HotWordsGetRequest(String page_no, String page_size)
    {
        this.page_no = page_no;
        this.page_size = page_size;
    }
    
    /**
     * A second call with the same key replaces the earlier file, as HashMap.put does.
     */
    public void AddFiles(String key, File value)
    {
        files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        // Returns the live map rather than a copy, so changes made through it by the caller show
        // up in this request.
        return files;
    }
    
    /**
     * @return 返回 page_no
     */
    public String getPage_no()
    {
        return page_no;
    }
    
    /**
     * @return 返回 page_size
     */
    public String getPage_size()
    {
        return page_size;
    }
    
    @Override
    public HashMap<String, Object> getValue()
    {
        // A fresh map is built on each call, so later setter calls are reflected; for example
        // page_no "2" with page_size null gives {page_no=2} only, while an empty string is not
        // null and is still included.
        HashMap<String, Object> value = new HashMap<String, Object>();
        if (page_no != null)
        {
            value.put("page_no", page_no.toString());
        }
        if (page_size != null)
        {
            value.put("page_size", page_size.toString());
        }
        return value;
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
    /**
     * @param 对page_no进行赋值
     */
    public void setPage_no(String page_no)
    {
        this.page_no = page_no;
    }
    
    /**
     * @param 对page_size进行赋值
     */
    public void setPage_size(String page_size)
    {
        this.page_size = page_size;
    }
    
}
