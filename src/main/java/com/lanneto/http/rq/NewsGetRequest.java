/*
 * Builds the call for a single news item, typed to NewsGetResponse. Its one NewsID field becomes
 * the only parameter, and the file map stays empty unless AddFiles is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class NewsGetRequest implements RequestInterface<NewsGetResponse>{
    /**
     * A string, so an int id such as News.getID() must be turned into text first; 42 becomes "42".
     */
    private String NewsID;
    private static final String METHOD ="API.Platform.NewsGet";
    private HashMap<String,File> files =new HashMap<String,File>();
    public NewsGetRequest(){

    }
    public NewsGetRequest(String NewsID){
        this.NewsID=NewsID;
    }
    public void AddFiles(String key,File file){
        files.put(key, file);
    }
    @Override
    public HashMap<String, File> getFile() {
        return files;
    }



    public String getNewsID() {
        return NewsID;
    }

    @Override
    public HashMap<String, Object> getValue() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A null NewsID is left out, so the no-argument constructor alone sends an empty map.
        if(NewsID!=null){
            map.put("NewsID", NewsID.toString());
        }

        return map;
    }
    @Override
    public String method() {
        return METHOD;
    }

    public void setNewsID(String newsID) {
        NewsID = newsID;
    }
}
