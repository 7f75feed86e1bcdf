/*
 * Builds a keyword search for guide entries against API.Strategy.FingersSearch, optionally limited
 * to one destination and paged. The four-argument constructor takes keyword, DestinationID,
 * page_no and page_size in that order, and the setters can change any one later. getValue puts
 * each non-null value into a new map under its field name. getFile returns the file map that
 * AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FingersSearchRequest implements RequestInterface<FingersSearchResponse> {
    private static final String METHOD = "API.Strategy.FingersSearch";
    private HashMap<String, File> files = new HashMap<String, File>();
    public FingersSearchRequest(){}
    /**
     * All four are strings, so passing them in the wrong order compiles and only changes which
     * parameter each value lands under.
     */
    public FingersSearchRequest(String keyword,String DestinationID,String page_no,String page_size){
        this.keyword = keyword;
        this.DestinationID = DestinationID;
        this.page_no = page_no;
        this.page_size = page_size;
    }

    public void AddFiles(String key, File file) {
        files.put(key,file);
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Example: keyword "beach", DestinationID null, page_no "1" and page_size "20" yield three
        // entries; no value is trimmed or checked.
        HashMap<String, Object> mValue = new HashMap<String, Object>();
        if(keyword != null){
            mValue.put("keyword", keyword.toString());
        }
        if(DestinationID != null){
            mValue.put("DestinationID", DestinationID.toString());
        }
        if(page_no != null){
            mValue.put("page_no", page_no.toString());
        }
        if(page_size != null){
            mValue.put("page_size", page_size.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    //关键字
    private String keyword;
        public String getKeyword(){
            return keyword;
        }

        public void setKeyword(String mValue){
            keyword = mValue;
        }

    //目的地ID
    private String DestinationID;
        public String getDestinationID(){
            return DestinationID;
        }

        public void setDestinationID(String mValue){
            DestinationID = mValue;
        }

    //当前页
    private String page_no;
        public String getPage_no(){
            return page_no;
        }

        public void setPage_no(String mValue){
            page_no = mValue;
        }

    //页码大小
    private String page_size;
        public String getPage_size(){
            return page_size;
        }

        public void setPage_size(String mValue){
            page_size = mValue;
        }
}
