/*
 * Sends API.Refunds.PreconditionListGet with one optional TradeID parameter. getValue maps it
 * under the key TradeID and method returns the method name. AddFiles and getFile hold any file
 * parts in a separate map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * <br>类描述:判断是否可以退货
 */
public class PreconditionListGetRequest implements RequestInterface<PreconditionListGetResponse> { 
	private static final String METHOD = "API.Refunds.PreconditionListGet";
	private HashMap<String,File> files = new HashMap<String, File>(); 
/** 订单id */
    	private String TradeID; 
    	
    	/**
     * 
     * <p>无参构造器</p>
     *
     */
    public PreconditionListGetRequest() { 
          
    }
     	/**
	 * 
	 * <p>带所有参数的构造器</p>
	 *
	     * @param _TradeID 订单id 
	 */
    public PreconditionListGetRequest( String _TradeID ){ 
        	// The id is kept as given with no check, and a null here means getValue later sends no
        	// TradeID key.
        	this.TradeID = _TradeID; 
    }  
	 /**
     * 添加文件格式数据
     * @param key 参数名称
     * @param value 文件
     */
    public void AddFiles(String key,File value){
    		this.files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile() { 
        return this.files;
    }
    
    /** 订单id */
    public String getTradeID() {
    		return this.TradeID;
    }
    
     
    @SuppressWarnings("rawtypes")
	@Override
    public HashMap<String, Object> getValue() {
        HashMap<String,Object> result = new HashMap<String,Object>(); 
    	        	
     // Only a non-null TradeID is added, so a request built with the no-argument constructor and
     // never set produces an empty map.
     if(this.TradeID!=null) { 
        result.put("TradeID", this.TradeID.toString()); 
     	} 
    
    	
        return result; 
    } 
    
    @Override
    public String method() { 
        return METHOD;
    }
    
    
      
    
    		/** 订单id */
    public void setTradeID( String _TradeID ){
    		this.TradeID = _TradeID;
    }
}
