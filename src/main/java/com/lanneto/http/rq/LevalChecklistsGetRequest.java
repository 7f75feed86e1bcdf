/*
 * Request for API.User.LevalChecklistsGet that takes no parameters, so getValue always returns a
 * new empty map. The reply is typed as LevalChecklistsGetResponse, and the only state is the file
 * map that AddFiles fills and getFile returns.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class LevalChecklistsGetRequest implements RequestInterface<LevalChecklistsGetResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.User.LevalChecklistsGet";
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public LevalChecklistsGetRequest()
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
        return new HashMap<String, Object>();
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
}
