/*
 * Request for API.Platform.ImgUpload that sends no plain parameters and carries its image as a
 * file. getValue always returns an empty map, while getFile copies the Img field into the file map
 * under the key Img before returning that map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ImgUploadRequest implements RequestInterface<ImgUploadResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.Platform.ImgUpload";
    
    /**
     * 要上传的图片
     */
    private File Img;
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public ImgUploadRequest()
    {
    }
    
    public ImgUploadRequest(File img)
    {
        Img = img;
    }
    
    public void AddFiles(String key, File value)
    {
        files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        // 将要上传的图片放入文件集合
        if (Img != null)
        {
            // Runs on every call and overwrites any file added through AddFiles under the key Img;
            // setting Img to null afterwards leaves the earlier entry in the map.
            files.put("Img", Img);
        }
        return files;
    }
    
    /**
     * @return 返回 img
     */
    public File getImg()
    {
        return Img;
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
    
    /**
     * @param 对img进行赋值
     */
    public void setImg(File img)
    {
        Img = img;
    }
    
}
