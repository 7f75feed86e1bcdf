/*
 * Serializable holder for a property with an int PropID, a String PropName and three String lists;
 * the lists start null, and their setters keep the caller's list object.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class UISaleProp implements Serializable{

	/**
	 * 属性别称
	 */
	private List<String> AliasName;
	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public List<String> getAliasName(){
		return AliasName;
	}
	
	public void setAliasName(List<String> AliasName){
		this.AliasName = AliasName;
	}
	
	/**
	 * 图片
	 */
	private List<String> Pics;
	public List<String> getPics(){
		return Pics;
	}
	
	public void setPics(List<String> Pics){
		this.Pics = Pics;
	}
	
	/**
	 * 属性Id
	 */
	private int PropID;
	public int getPropID(){
		return PropID;
	}
	
	public void setPropID(int PropID){
		this.PropID = PropID;
	}
	
	/**
	 * 属性名称
	 */
	private String PropName;
	public String getPropName(){
		return PropName;
	}
	
	public void setPropName(String PropName){
		this.PropName = PropName;
	}
	
	/**
	 * 属性值
	 */
	private List<String> PropValues;
	public List<String> getPropValues(){
		return PropValues;
	}
	
	public void setPropValues(List<String> PropValues){
		this.PropValues = PropValues;
	}
	

}
