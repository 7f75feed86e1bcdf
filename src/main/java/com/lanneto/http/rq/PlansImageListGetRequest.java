/*
 * Builds the parameters for API.Strategy.PlansImageListGet from five optional string fields, set
 * either through the five-argument constructor or one setter at a time. getValue copies each
 * non-null field into a new map under its own field name, and method returns the constant method
 * name. Files added with AddFiles travel through getFile instead of the value map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * <br>类描述:攻略图片列表获取
 */
public class PlansImageListGetRequest implements RequestInterface<PlansImageListGetResponse> { 
	private static final String METHOD = "API.Strategy.PlansImageListGet";
	private HashMap<String,File> files = new HashMap<String, File>(); 
/** 攻略类型 */
    	private String PlanType; 
/** 目的地id */
    	private String DestinationID; 
/** 最大图片数 */
    	private String MaxPics; 
/** 截取图片尺寸 */
    	private String PicCutSize; 
/** 目标ID */
    	private String TargetID; 
    	
    	/**
     * 
     * <p>无参构造器</p>
     *
     */
    public PlansImageListGetRequest() { 
          
    }
     	/**
	 * 
	 * <p>带所有参数的构造器</p>
	 *
	     * @param _PlanType 攻略类型 
     * @param _DestinationID 目的地id 
     * @param _MaxPics 最大图片数 
     * @param _PicCutSize 截取图片尺寸 
     * @param _TargetID 目标ID 
	 */
    public PlansImageListGetRequest( String _PlanType,String _DestinationID,String _MaxPics,String _PicCutSize,String _TargetID ){ 
        	// Arguments are taken in the order PlanType, DestinationID, MaxPics, PicCutSize,
        	// TargetID. All of them are String, so passing two of them swapped compiles without
        	// complaint and sends each value under the other's name.
        	this.PlanType = _PlanType; 
       	this.DestinationID = _DestinationID; 
       	this.MaxPics = _MaxPics; 
       	this.PicCutSize = _PicCutSize; 
       	this.TargetID = _TargetID; 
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
        // The live map is returned rather than a copy, so a caller that adds or removes entries
        // through it changes the files this request holds.
        return this.files;
    }
    
    /** 攻略类型 */
    public String getPlanType() {
    		return this.PlanType;
    }
    
    /** 目的地id */
    public String getDestinationID() {
    		return this.DestinationID;
    }
    
    /** 最大图片数 */
    public String getMaxPics() {
    		return this.MaxPics;
    }
    
    /** 截取图片尺寸 */
    public String getPicCutSize() {
    		return this.PicCutSize;
    }
    
    /** 目标ID */
    public String getTargetID() {
    		return this.TargetID;
    }
    
     
    @SuppressWarnings("rawtypes")
	@Override
    public HashMap<String, Object> getValue() {
        // A new map is built on every call, so later setter calls show up the next time getValue
        // runs. Numeric-looking values such as MaxPics are passed through as text without being
        // parsed; for example, setMaxPics("10") with PicCutSize left null gives a map holding
        // MaxPics="10" and no PicCutSize key.
        HashMap<String,Object> result = new HashMap<String,Object>(); 
    	       	
        
    	         	
     if(this.PlanType!=null) { 
        result.put("PlanType", this.PlanType.toString()); 
     	} 
    
    	         	
     if(this.DestinationID!=null) { 
        result.put("DestinationID", this.DestinationID.toString()); 
     	} 
    
    	         	
     if(this.MaxPics!=null) { 
        result.put("MaxPics", this.MaxPics.toString()); 
     	} 
    
    	         	
     if(this.PicCutSize!=null) { 
        result.put("PicCutSize", this.PicCutSize.toString()); 
     	} 
    
    	         	
     if(this.TargetID!=null) { 
        result.put("TargetID", this.TargetID.toString()); 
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
    		/** 目的地id */
    public void setDestinationID( String _DestinationID ){
    		this.DestinationID = _DestinationID;
    }
    		/** 最大图片数 */
    public void setMaxPics( String _MaxPics ){
    		this.MaxPics = _MaxPics;
    }
    		/** 截取图片尺寸 */
    public void setPicCutSize( String _PicCutSize ){
    		this.PicCutSize = _PicCutSize;
    }
    		/** 目标ID */
    public void setTargetID( String _TargetID ){
    		this.TargetID = _TargetID;
    }
}
