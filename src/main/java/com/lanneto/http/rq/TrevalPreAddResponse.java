/*
 * Holds an add result: the Boolean PreAddStatus and the String PreID, both null until their
 * setters run.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TrevalPreAddResponse extends ResponseBase{

	/**
	 * 新增状态
	 */
	private Boolean PreAddStatus;

	public Boolean getPreAddStatus(){
		return PreAddStatus;
	}
	
	public void setPreAddStatus(Boolean PreAddStatus){
		this.PreAddStatus = PreAddStatus;
	}
	
	/**
	 * 同程日历预览ID
	 */
	private String PreID;

	public String getPreID(){
		return PreID;
	}
	
	public void setPreID(String PreID){
		this.PreID = PreID;
	}
	

}
