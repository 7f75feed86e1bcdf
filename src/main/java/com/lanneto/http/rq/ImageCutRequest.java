/*
 * Request for API.Platform.ImageCut, answered by ImageCutResponse. It holds the Urls and
 * TargetSize strings, each of which getValue passes on only when it is non-null. It also holds the
 * file map shared by AddFiles and getFile, which this class never fills itself.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ImageCutRequest implements RequestInterface<ImageCutResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.Platform.ImageCut";
    
    /**
     * 图片地址
     */
    private String Urls;
    
    /**
     * 目标裁切大小
     */
    private String TargetSize;
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public ImageCutRequest()
    {
    }
    
    public ImageCutRequest(String urls, String targetSize)
    {
        Urls = urls;
        TargetSize = targetSize;
    }
    
    public void AddFiles(String key, File value)
    {
        // A repeated key replaces the earlier file.
        files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        return files;
    }
    
    /**
     * @return 返回 targetSize
     */
    public String getTargetSize()
    {
        return TargetSize;
    }
    
    /**
     * @return 返回 urls
     */
    public String getUrls()
    {
        return Urls;
    }
    
    @Override
    public HashMap<String, Object> getValue()
    {
        // Both values go out as single strings, and nothing here splits or joins them, so several
        // URLs would have to be packed into Urls by the caller; with only Urls set the map has one
        // entry, {Urls=...}.
        HashMap<String, Object> value = new HashMap<String, Object>();
        if (Urls != null)
        {
            value.put("Urls", Urls.toString());
        }
        if (TargetSize != null)
        {
            value.put("TargetSize", TargetSize.toString());
        }
        return value;
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
    /**
     * @param 对targetSize进行赋值
     */
    public void setTargetSize(String targetSize)
    {
        TargetSize = targetSize;
    }
    
    /**
     * @param 对urls进行赋值
     */
    public void setUrls(String urls)
    {
        Urls = urls;
    }
    
}
