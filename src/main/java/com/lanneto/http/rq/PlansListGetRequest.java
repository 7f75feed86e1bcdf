/*
 * Carries the four optional string parameters of API.Strategy.PlansListGet, a plan type, a target
 * and a page number and size, and turns them into a name-to-value map in getValue. method names
 * the call, and AddFiles and getFile keep a separate map of file parts.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * <br>类描述:攻略列表获取
 */
public class PlansListGetRequest implements RequestInterface<PlansListGetResponse> { 
	private static final String METHOD = "API.Strategy.PlansListGet";
	private HashMap<String,File> files = new HashMap<String, File>(); 
/** 攻略类型 */
    	private String PlanType; 
/** 目标ID */
    	private String TargetID; 
/** 页数 */
    	private String page_no; 
/** 每页数量 */
    	private String page_size; 
    	
    	/**
     * 
     * <p>无参构造器</p>
     *
     */
    public PlansListGetRequest() { 
          
    }
     	/**
	 * 
	 * <p>带所有参数的构造器</p>
	 *
	     * @param _PlanType 攻略类型 
     * @param _TargetID 目标ID 
     * @param _page_no 页数 
     * @param _page_size 每页数量 
	 */
    public PlansListGetRequest( String _PlanType,String _TargetID,String _page_no,String _page_size ){ 
        	// The constructor's four String arguments run PlanType, TargetID, page_no, page_size,
        	// so their order must match or values land under the wrong key.
        	this.PlanType = _PlanType; 
       	this.TargetID = _TargetID; 
       	this.page_no = _page_no; 
       	this.page_size = _page_size; 
    }  
	 /**
     * 添加文件格式数据
     * @param key 参数名称
     * @param value 文件
     */
    public void AddFiles(String key,File value){
    		// Adding a second file under a key already present replaces the first.
    		this.files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile() { 
        return this.files;
    }
    
    /** 攻略类型 */
    public String getPlanType() {
    		return this.PlanType;
    }
    
    /** 目标ID */
    public String getTargetID() {
    		return this.TargetID;
    }
    
    /** 页数 */
    public String getPage_no() {
    		return this.page_no;
    }
    
    /** 每页数量 */
    public String getPage_size() {
    		return this.page_size;
    }
    
     
    @SuppressWarnings("rawtypes")
	@Override
    public HashMap<String, Object> getValue() {
        // Keys are written exactly as the field names, including the underscores in page_no and
        // page_size, and a null field adds no key at all. For example, new
        // PlansListGetRequest("1", null, "2", "20") yields PlanType="1", page_no="2" and
        // page_size="20", with no TargetID.
        HashMap<String,Object> result = new HashMap<String,Object>(); 
    	        	
     if(this.PlanType!=null) { 
        result.put("PlanType", this.PlanType.toString()); 
     	} 
    
    	         	
     if(this.TargetID!=null) { 
        result.put("TargetID", this.TargetID.toString()); 
     	} 
    
    	         	
     if(this.page_no!=null) { 
        result.put("page_no", this.page_no.toString()); 
     	} 
    
    	         	
     if(this.page_size!=null) { 
        result.put("page_size", this.page_size.toString()); 
     	} 
    
    	
        return result; 
    } 
    
    @Override
    public String method() { 
        return METHOD;
    }
    
    
      
    
    		/** 攻略类型 */
    public void setPlanType( String _PlanType ){
    		this.PlanType = _PlanType;
    }
    		/** 目标ID */
    public void setTargetID( String _TargetID ){
    		this.TargetID = _TargetID;
    }
    		/** 页数 */
    public void setPage_no( String _page_no ){
    		this.page_no = _page_no;
    }
    		/** 每页数量 */
    public void setPage_size( String _page_size ){
    		this.page_size = _page_size;
    }
}
