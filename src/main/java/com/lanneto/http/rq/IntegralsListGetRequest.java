/*
 * Request for API.User.IntegralsListGet, answered by IntegralsListGetResponse, which carries an
 * IntegralData. Paging values and IntegralType are held as strings, set through the three-argument
 * constructor or the setters. getValue copies the non-null ones into a fresh parameter map. The
 * file map is filled only through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class IntegralsListGetRequest implements RequestInterface<IntegralsListGetResponse>
{
    
    /**
     * 调用的方法
     */
    private static final String METHOD = "API.User.IntegralsListGet";
    
    /**
     * 第几页
     */
    private String page_no;
    
    /**
     * 一页的条数
     */
    private String page_size;
    
    /**
     * 积分类型值
     */
    private String IntegralType;
    
    /**
     * 文件集合
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    
    public IntegralsListGetRequest()
    {
    }
    
    /**
     * The arguments come in the order page_no, page_size, integralType; since all three are
     * strings, a swapped order still compiles.
     */
    public IntegralsListGetRequest(String page_no, String page_size, String integralType)
    {
        this.page_no = page_no;
        this.page_size = page_size;
        IntegralType = integralType;
    }
    
    public void AddFiles(String key, File value)
    {
        // A second file under the same key replaces the first.
        files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile()
    {
        return files;
    }
    
    /**
     * @return 返回 integralType
     */
    public String getIntegralType()
    {
        return IntegralType;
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
        // For example page_no "1", page_size "20" and IntegralType null give {page_no=1,
        // page_size=20}; leaving every field null sends an empty map.
        HashMap<String, Object> value = new HashMap<String, Object>();
        if (page_no != null)
        {
            value.put("page_no", page_no.toString());
        }
        if (page_size != null)
        {
            value.put("page_size", page_size.toString());
        }
        if (IntegralType != null)
        {
            value.put("IntegralType", IntegralType.toString());
        }
        return value;
    }
    
    @Override
    public String method()
    {
        return METHOD;
    }
    
    /**
     * @param 对integralType进行赋值
     */
    public void setIntegralType(String integralType)
    {
        IntegralType = integralType;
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
