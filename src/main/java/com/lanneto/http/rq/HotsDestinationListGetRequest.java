/*
 * Request for API.Ask.HotsDestinationListGet that takes no parameters, so getValue always returns
 * a new empty map. Its only state is the file map, which AddFiles fills and getFile returns as is.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class HotsDestinationListGetRequest implements RequestInterface<HotsDestinationListGetResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.Ask.HotsDestinationListGet";
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public HotsDestinationListGetRequest()
    {
    }
    
    public void AddFiles(String key, File value)
    {
        files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        return files;
    }
    
    @Override
    public HashMap<String, Object> getValue()
    {
        // A new map is returned on each call, so a caller may add to it without affecting later
        // calls.
        return new HashMap<String, Object>();
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
}
