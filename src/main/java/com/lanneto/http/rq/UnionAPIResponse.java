/*
 * Response whose UnionAPIResponses array holds several responses as JSON text; the getter returns
 * the stored array itself, which is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UnionAPIResponse extends ResponseBase{

	/**
	 * 多个响应集合，Json格式
	 */
	private String[] UnionAPIResponses;

	public String[] getUnionAPIResponses(){
		return UnionAPIResponses;
	}
	
	public void setUnionAPIResponses(String[] UnionAPIResponses){
		this.UnionAPIResponses = UnionAPIResponses;
	}
	

}
