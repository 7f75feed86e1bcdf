/*
 * Request for the API.Strategy.HotelsSearch method, with replies typed as HotelsSearchResponse.
 * Five optional filter and paging values are held as strings and filled through the five-argument
 * constructor or the setters. getValue copies only the non-null ones into a parameter map under
 * fixed keys. AddFiles and getFile share one file map that this class never fills itself.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class HotelsSearchRequest implements RequestInterface<HotelsSearchResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.Strategy.HotelsSearch";
    
    private String DestinationID;
    
    private String HotelID;
    
    private String keyword;
    
    private String page_no;
    
    private String page_size;
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public HotelsSearchRequest()
    {
    }
    
    /**
     * The argument order is DestinationID, keyword, page_no, page_size, then HotelID last, which
     * differs from the field order; swapping two string arguments compiles without any error.
     */
    public HotelsSearchRequest(String DestinationID, String keyword, String page_no, String page_size,
            String HotelID)
    {
        this.DestinationID = DestinationID;
        this.keyword = keyword;
        this.page_no = page_no;
        this.page_size = page_size;
        this.HotelID = HotelID;
    }
    
    public void AddFiles(String key, File value)
    {
        // Replaces any earlier file stored under the same key.
        files.put(key, value);
    }
    
    /**
     * @return 返回 destinationID
     */
    public String getDestinationID()
    {
        return DestinationID;
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        // Returns the live map rather than a copy.
        return files;
    }
    
    /**
     * @return 返回 hotelID
     */
    public String getHotelID()
    {
        return HotelID;
    }
    
    /**
     * @return 返回 keyword
     */
    public String getKeyword()
    {
        return keyword;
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
        // Keys mirror the field names exactly, case included; for example DestinationID "12" and
        // keyword "spa" with the rest null yield {DestinationID=12, keyword=spa}. An empty string
        // is not null and is still included.
        HashMap<String, Object> value = new HashMap<String, Object>();
        if (DestinationID != null)
        {
            value.put("DestinationID", DestinationID.toString());
        }
        if (keyword != null)
        {
            value.put("keyword", keyword.toString());
        }
        if (page_no != null)
        {
            value.put("page_no", page_no.toString());
        }
        if (page_size != null)
        {
            value.put("page_size", page_size.toString());
        }
        if (HotelID != null)
        {
            value.put("HotelID", HotelID.toString());
        }
        return value;
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
    /**
     * @param 对destinationID进行赋值
     */
    public void setDestinationID(String destinationID)
    {
        DestinationID = destinationID;
    }
    
    /**
     * @param 对hotelID进行赋值
     */
    public void setHotelID(String hotelID)
    {
        HotelID = hotelID;
    }
    
    /**
     * @param 对keyword进行赋值
     */
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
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
