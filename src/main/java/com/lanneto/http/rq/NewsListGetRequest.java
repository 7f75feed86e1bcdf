/*
 * Builds a paged news list call, typed to NewsListGetResponse. NewsType, page_no and page_size
 * become parameters, each only when it is not null. getValue reads the fields on each call, so
 * setters can change the request before it is read.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class NewsListGetRequest implements RequestInterface<NewsListGetResponse>{
    /**
     * A string here, though News holds its type as an int; type 3 goes out as "3".
     */
    private String NewsType;
    /**
     * The page values go out as given, with no numeric or range check.
     */
    private String page_no;
    private String page_size;
    private static final String METHOD ="API.Platform.NewsListGet";
    private HashMap<String,File> files =new HashMap<String,File>();
    public NewsListGetRequest(){

    }
    public NewsListGetRequest(String NewsType,String page_no,String page_size){
        this.NewsType=NewsType;
        this.page_no=page_no;
        this.page_size=page_size;
    }
    /**
     * HashMap put: the last file stored under a key wins.
     */
    public void AddFiles(String key,File file){
        files.put(key, file);
    }
    @Override
    public HashMap<String, File> getFile() {
        return files;
    }



    public String getNewsType() {
        return NewsType;
    }
    public String getPage_no() {
        return page_no;
    }
    public String getPage_size() {
        return page_size;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Nulls are left out. For example, new NewsListGetRequest("1", null, "10") gives NewsType
        // and page_size but no page_no.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if(NewsType!=null){
            map.put("NewsType", NewsType.toString());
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

    public void setNewsType(String newsType) {
        NewsType = newsType;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
