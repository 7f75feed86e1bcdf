/*
 * Describes one call to API.Strategy.PlansConfigGet with a single optional PlanType parameter.
 * getValue turns that parameter into a name-to-value map and method returns the method name. File
 * parts are kept in a separate map that AddFiles fills and getFile returns.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * <br>类描述:攻略配置获取
 */
public class PlansConfigGetRequest implements RequestInterface<PlansConfigGetResponse> { 
	private static final String METHOD = "API.Strategy.PlansConfigGet";
	private HashMap<String,File> files = new HashMap<String, File>(); 
/** 攻略类型 */
    	private String PlanType; 
    	
    	/**
     * 
     * <p>无参构造器</p>
     *
     */
    public PlansConfigGetRequest() { 
          
    }
     	/**
	 * 
	 * <p>带所有参数的构造器</p>
	 *
	     * @param _PlanType 攻略类型 
	 */
    public PlansConfigGetRequest( String _PlanType ){ 
        	this.PlanType = _PlanType; 
    }  
	 /**
     * 添加文件格式数据
     * @param key 参数名称
     * @param value 文件
     */
    public void AddFiles(String key,File value){
    		// HashMap.put replaces any file already stored under the same key, so only the last
    		// file added for a name is kept.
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
    
    
     
    @SuppressWarnings("rawtypes")
	@Override
    public HashMap<String, Object> getValue() {
        HashMap<String,Object> result = new HashMap<String,Object>(); 
    	        	
     // A null PlanType leaves the key out entirely, so an unset request yields an empty map, while
     // an empty string is still sent.
     if(this.PlanType!=null) { 
        result.put("PlanType", this.PlanType.toString()); 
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
}
