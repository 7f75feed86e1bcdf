/*
 * Collects the seven optional string parameters of API.Products.ProductDetailsCallback and gives
 * them out as a map from getValue, with the method name from method. Each field keeps whatever
 * text it was given; nothing here parses Num or splits TieIDs. File parts are held apart in the
 * map that AddFiles fills and getFile reads.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * <br>类描述:商品详情回调
 */
public class ProductDetailsCallbackRequest implements RequestInterface<ProductDetailsCallbackResponse> { 
	private static final String METHOD = "API.Products.ProductDetailsCallback";
	private HashMap<String,File> files = new HashMap<String, File>(); 
/** 商品id */
    	private String ProductID; 
/** 规格名称 */
    	private String SkuName; 
/** 购买数量 */
    	private String Num; 
/** 租用属性 */
    	private String LeasesProp; 
/** 支持的物流方式Id */
    	private String ExpressSupports; 
/** 支持的物流方式 */
    	private String ExpressSupportValue; 
/** 配件Ids */
    	private String TieIDs; 
    	
    	/**
     * 
     * <p>无参构造器</p>
     *
     */
    public ProductDetailsCallbackRequest() { 
          
    }
     	/**
	 * 
	 * <p>带所有参数的构造器</p>
	 *
	     * @param _ProductID 商品id 
     * @param _SkuName 规格名称 
     * @param _Num 购买数量 
     * @param _LeasesProp 租用属性 
     * @param _ExpressSupports 支持的物流方式Id 
     * @param _ExpressSupportValue 支持的物流方式 
     * @param _TieIDs 配件Ids 
	 */
    public ProductDetailsCallbackRequest( String _ProductID,String _SkuName,String _Num,String _LeasesProp,String _ExpressSupports,String _ExpressSupportValue,String _TieIDs ){ 
        	// The order is ProductID, SkuName, Num, LeasesProp, ExpressSupports,
        	// ExpressSupportValue, TieIDs. Every parameter is a String, so swapping
        	// ExpressSupports with ExpressSupportValue compiles and sends each value under the
        	// other's key.
        	this.ProductID = _ProductID; 
       	this.SkuName = _SkuName; 
       	this.Num = _Num; 
       	this.LeasesProp = _LeasesProp; 
       	// ExpressSupports is text here even though Product holds a field of that name as an int,
       	// so a caller copying it over must first turn the number into a string.
       	this.ExpressSupports = _ExpressSupports; 
       	this.ExpressSupportValue = _ExpressSupportValue; 
       	this.TieIDs = _TieIDs; 
    }  
	 /**
     * 添加文件格式数据
     * @param key 参数名称
     * @param value 文件
     */
    public void AddFiles(String key,File value){
    		// A second file under the same key replaces the first in the HashMap.
    		this.files.put(key, value);
    }
    
    @Override
    public HashMap<String, File> getFile() { 
        return this.files;
    }
    
    /** 商品id */
    public String getProductID() {
    		return this.ProductID;
    }
    
    /** 规格名称 */
    public String getSkuName() {
    		return this.SkuName;
    }
    
    /** 购买数量 */
    public String getNum() {
    		return this.Num;
    }
    
    /** 租用属性 */
    public String getLeasesProp() {
    		return this.LeasesProp;
    }
    
    /** 支持的物流方式Id */
    public String getExpressSupports() {
    		return this.ExpressSupports;
    }
    
    /** 支持的物流方式 */
    public String getExpressSupportValue() {
    		return this.ExpressSupportValue;
    }
    
    /** 配件Ids */
    public String getTieIDs() {
    		return this.TieIDs;
    }
    
     
    @SuppressWarnings("rawtypes")
	@Override
    public HashMap<String, Object> getValue() {
        // The map is rebuilt on each call from the current fields, and a null field adds no key.
        // For example, ProductID "5" and Num "2" with everything else null gives exactly two
        // entries, ProductID="5" and Num="2"; an empty string, unlike null, is still sent.
        HashMap<String,Object> result = new HashMap<String,Object>(); 
    	        	
     if(this.ProductID!=null) { 
        result.put("ProductID", this.ProductID.toString()); 
     	} 
    
    	         	
     if(this.SkuName!=null) { 
        result.put("SkuName", this.SkuName.toString()); 
     	} 
    
    	         	
     if(this.Num!=null) { 
        result.put("Num", this.Num.toString()); 
     	} 
    
    	         	
     if(this.LeasesProp!=null) { 
        result.put("LeasesProp", this.LeasesProp.toString()); 
     	} 
    
    	         	
     if(this.ExpressSupports!=null) { 
        result.put("ExpressSupports", this.ExpressSupports.toString()); 
     	} 
    
    	         	
     // The key text matches this field's own spelling, which lacks the s after Support found in
     // Product's ExpressSupportsValue.
     if(this.ExpressSupportValue!=null) { 
        result.put("ExpressSupportValue", this.ExpressSupportValue.toString()); 
     	} 
    
    	         	
     // TieIDs goes out as a single string value, and this class does no splitting or joining of
     // ids.
     if(this.TieIDs!=null) { 
        result.put("TieIDs", this.TieIDs.toString()); 
     	} 
    
    	
        return result; 
    } 
    
    @Override
    public String method() { 
        return METHOD;
    }
    
    
      
    
    		/** 商品id */
    public void setProductID( String _ProductID ){
    		this.ProductID = _ProductID;
    }
    		/** 规格名称 */
    public void setSkuName( String _SkuName ){
    		this.SkuName = _SkuName;
    }
    		/** 购买数量 */
    public void setNum( String _Num ){
    		this.Num = _Num;
    }
    		/** 租用属性 */
    public void setLeasesProp( String _LeasesProp ){
    		this.LeasesProp = _LeasesProp;
    }
    		/** 支持的物流方式Id */
    public void setExpressSupports( String _ExpressSupports ){
    		this.ExpressSupports = _ExpressSupports;
    }
    		/** 支持的物流方式 */
    public void setExpressSupportValue( String _ExpressSupportValue ){
    		this.ExpressSupportValue = _ExpressSupportValue;
    }
    		/** 配件Ids */
    public void setTieIDs( String _TieIDs ){
    		this.TieIDs = _TieIDs;
    }
}
