/*
 * Holds the five optional string parameters of API.Strategy.PlaysSearch and hands them on as a map
 * from getValue, with the call's method name from method. Every value, including the page number
 * and page size, is text that this class neither parses nor checks. File parts go into their own
 * map through AddFiles and getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * <br>类描述:玩乐搜索
 */
public class PlaysSearchRequest implements RequestInterface<PlaysSearchResponse> { 
	private static final String METHOD = "API.Strategy.PlaysSearch";
	private HashMap<String,File> files = new HashMap<String, File>(); 
/** 目的地ID */
    	private String DestinationID; 
/** 关键字 */
    	private String keyword; 
/** 页数 */
    	private String page_no; 
/** 每页数量 */
    	private String page_size; 
/** 玩乐ID */
    	private String PlayID; 
    	
    	/**
     * 
     * <p>无参构造器</p>
     *
     */
    public PlaysSearchRequest() { 
          
    }
     	/**
	 * 
	 * <p>带所有参数的构造器</p>
	 *
	     * @param _DestinationID 目的地ID 
     * @param _keyword 关键字 
     * @param _page_no 页数 
     * @param _page_size 每页数量 
     * @param _PlayID 玩乐ID 
	 */
    public PlaysSearchRequest( String _DestinationID,String _keyword,String _page_no,String _page_size,String _PlayID ){ 
        	// Arguments arrive as DestinationID, keyword, page_no, page_size, PlayID, and since
        	// all five are String, a misordered call still compiles.
        	this.DestinationID = _DestinationID; 
       	this.keyword = _keyword; 
       	this.page_no = _page_no; 
       	this.page_size = _page_size; 
       	this.PlayID = _PlayID; 
    }  
	 /**
     * 添加文件格式数据
     * @param key 参数名称
     * @param value 文件
     */
    public void AddFiles(String key,File value){
    		// A repeated key overwrites the earlier file, since this is a plain HashMap.put.
    		this.files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile() { 
        // This is the same map AddFiles writes to, not a copy.
        return this.files;
    }
    
    /** 目的地ID */
    public String getDestinationID() {
    		return this.DestinationID;
    }
    
    /** 关键字 */
    public String getKeyword() {
    		return this.keyword;
    }
    
    /** 页数 */
    public String getPage_no() {
    		return this.page_no;
    }
    
    /** 每页数量 */
    public String getPage_size() {
    		return this.page_size;
    }
    
    /** 玩乐ID */
    public String getPlayID() {
    		return this.PlayID;
    }
    
     
    @SuppressWarnings("rawtypes")
	@Override
    public HashMap<String, Object> getValue() {
        // Each call makes a fresh map and adds one entry per non-null field, so a key absent from
        // the map means that field was null. The key for the search text is the lowercase keyword,
        // while the others keep the capitalised or underscored spelling of their fields; for
        // example, keyword "park" with only page_size "10" also set yields keyword="park" and
        // page_size="10".
        HashMap<String,Object> result = new HashMap<String,Object>(); 
    	        	
     if(this.DestinationID!=null) { 
        result.put("DestinationID", this.DestinationID.toString()); 
     	} 
    
    	         	
     if(this.keyword!=null) { 
        result.put("keyword", this.keyword.toString()); 
     	} 
    
    	         	
     if(this.page_no!=null) { 
        result.put("page_no", this.page_no.toString()); 
     	} 
    
    	         	
     if(this.page_size!=null) { 
        result.put("page_size", this.page_size.toString()); 
     	} 
    
    	         	
     if(this.PlayID!=null) { 
        result.put("PlayID", this.PlayID.toString()); 
     	} 
    
    	
        return result; 
    } 
    
    @Override
    public String method() { 
        return METHOD;
    }
    
    
      
    
    		/** 目的地ID */
    public void setDestinationID( String _DestinationID ){
    		this.DestinationID = _DestinationID;
    }
    		/** 关键字 */
    public void setKeyword( String _keyword ){
    		this.keyword = _keyword;
    }
    		/** 页数 */
    public void setPage_no( String _page_no ){
    		this.page_no = _page_no;
    }
    		/** 每页数量 */
    public void setPage_size( String _page_size ){
    		this.page_size = _page_size;
    }
    		/** 玩乐ID */
    public void setPlayID( String _PlayID ){
    		this.PlayID = _PlayID;
    }
}
