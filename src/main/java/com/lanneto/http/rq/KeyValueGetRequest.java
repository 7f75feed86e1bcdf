/*
 * Request for API.Platform.KeyValueGet, answered by KeyValueGetResponse. Its single key string
 * goes into the parameter map only when it is non-null. Files are added and read through the
 * shared map used by AddFiles and getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class KeyValueGetRequest implements RequestInterface<KeyValueGetResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.Platform.KeyValueGet";
    
    /**
     * 取值的key
     */
    private String key;
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public KeyValueGetRequest()
    {
    }
    
    public KeyValueGetRequest(String key)
    {
        this.key = key;
    }
    
    /**
     * This key parameter names an entry in the file map and shadows the key field; it does not
     * change the value that getValue sends.
     */
    public void AddFiles(String key, File value)
    {
        files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        return files;
    }
    
    /**
     * @return 返回 key
     */
    public String getKey()
    {
        return key;
    }
    
    @Override
    public HashMap<String, Object> getValue()
    {
        // With key "x" this yields {key=x}; with key null the map is empty.
        HashMap<String, Object> value = new HashMap<String, Object>();
        if (key != null)
        {
            value.put("key", key.toString());
        }
        return value;
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
    /**
     * @param 对key进行赋值
     */
    public void setKey(String key)
    {
        this.key = key;
    }
    
}
