/*
 * Request for API.Platform.ImgThumbnailGet, answered by ImgThumbnailGetResponse. It carries the
 * Imgs and ThumbnailSize strings, which getValue copies into a fresh parameter map when they are
 * non-null. The file map, filled by AddFiles and returned live by getFile, is never filled by this
 * class itself.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ImgThumbnailGetRequest implements RequestInterface<ImgThumbnailGetResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.Platform.ImgThumbnailGet";
    
    /**
     * 要转成缩略图的图片路径
     */
    private String Imgs;
    
    /**
     * 缩略图尺寸
     */
    private String ThumbnailSize;
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public ImgThumbnailGetRequest()
    {
    }
    
    public ImgThumbnailGetRequest(String imgs, String thumbnailSize)
    {
        Imgs = imgs;
        ThumbnailSize = thumbnailSize;
    }
    
    public void AddFiles(String key, File value)
    {
        // Replaces any file already stored under the same key.
        files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        return files;
    }
    
    /**
     * @return 返回 imgs
     */
    public String getImgs()
    {
        return Imgs;
    }
    
    /**
     * @return 返回 thumbnailSize
     */
    public String getThumbnailSize()
    {
        return ThumbnailSize;
    }
    
    @Override
    public HashMap<String, Object> getValue()
    {
        // For example Imgs "a.jpg" and ThumbnailSize "100" give {Imgs=a.jpg, ThumbnailSize=100}; a
        // null value in either field simply drops that key, and each call builds a new map.
        HashMap<String, Object> value = new HashMap<String, Object>();
        if (Imgs != null)
        {
            value.put("Imgs", Imgs.toString());
        }
        if (ThumbnailSize != null)
        {
            value.put("ThumbnailSize", ThumbnailSize.toString());
        }
        return value;
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
    /**
     * @param 对imgs进行赋值
     */
    public void setImgs(String imgs)
    {
        Imgs = imgs;
    }
    
    /**
     * @param 对thumbnailSize进行赋值
     */
    public void setThumbnailSize(String thumbnailSize)
    {
        ThumbnailSize = thumbnailSize;
    }
    
}
