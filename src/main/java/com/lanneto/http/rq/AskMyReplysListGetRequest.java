/*
 * Builds a paged list request with a best-only flag, a page number and a page size, all held as
 * strings. getValue copies each non-null field into a new map under its own name, so page_no 2 and
 * page_size 20 with no flag give a map with just those two entries. method() returns the fixed
 * method string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 我回复的问题列表
 */

public class AskMyReplysListGetRequest implements RequestInterface<AskMyReplysListGetResponse> {
	private HashMap<String, File> files = new HashMap<String, File>();
	private static final String METHOD = "API.Ask.AskMyReplysListGet";

	/**
	* 是否只取最佳回答的问题
	*/
	private String IsBestOnly;
	
	/**
	* 查询当前的页编号
	*/
	private String page_no;
	
	/**
	* 每页最大数据条数
	*/
	private String page_size;

	public void AddFiles(String KEY, File file){
			files.put(KEY, file);
	}

	public AskMyReplysListGetRequest(){}

	public AskMyReplysListGetRequest(String IsBestOnly, String page_no, String page_size){
        
	    this.IsBestOnly = IsBestOnly;
		
	    this.page_no = page_no;
		
	    this.page_size = page_size;
		
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getIsBestOnly() {
		return IsBestOnly;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	@Override
	public HashMap<String,Object> getValue(){
		HashMap<String,Object> value = new HashMap<String,Object>();

        	// IsBestOnly is put in as the String itself without toString, which gives the same
        	// value; its text is not checked, so any string is passed on.
        	if (IsBestOnly != null) {
			value.put("IsBestOnly", IsBestOnly);
		}
        	if (page_no != null) {
			value.put("page_no", page_no.toString());
		}
        	if (page_size != null) {
			value.put("page_size", page_size.toString());
		}
        return value;
    }

	@Override
	public String method() {
		return METHOD;
	}

	public void setIsBestOnly(String IsBestOnly) {
		this.IsBestOnly = IsBestOnly;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	}
