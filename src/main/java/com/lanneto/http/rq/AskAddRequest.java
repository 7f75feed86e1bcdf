/*
 * Builds the call that posts a new question. The text fields go into the map from getValue, each
 * only when non-null. The optional picture goes only through getFile, which puts it into the
 * shared files map under the key Pics before returning that map. method() returns the fixed method
 * string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 发布问题
 */

public class AskAddRequest implements RequestInterface<AskAddResponse> {
	private HashMap<String, File> files = new HashMap<String, File>();
	private static final String METHOD = "API.Ask.AskAdd";

	/**
	* 问题图片可选
	*/
	private File Pics;
	
	/**
	* 回答目标ID
	*/
	private String DestinationID;
	
	/**
	* 问题分类ID
	*/
	private String TypeID;
	
	/**
	* 积分悬赏
	*/
	private String Rewards;
	
	/**
	* 标题
	*/
	private String Title;
	
	/**
	* 问题内容
	*/
	private String askContext;

	public void AddFiles(String KEY, File file){
			files.put(KEY, file);
	}

	public AskAddRequest(){}

	public AskAddRequest(File Pics, String DestinationID, String TypeID, String Rewards, String Title, String askContext){
        
	    this.Pics = Pics;
		
	    this.DestinationID = DestinationID;
		
	    this.TypeID = TypeID;
		
	    this.Rewards = Rewards;
		
	    this.Title = Title;
		
	    this.askContext = askContext;
		
	}

	public String getAskContext() {
		return askContext;
	}

	public String getDestinationID() {
		return DestinationID;
	}

	/**
	 * Each call writes Pics into the same map again, so the entry stays after a later
	 * setPics(null), and any file added through AddFiles under the key Pics is replaced.
	 */
	public HashMap<String, File> getFile() {
		if (Pics != null) {
			files.put("Pics", Pics);
		}
		return files;
	}

	public File getPics() {
		return Pics;
	}

	public String getRewards() {
		return Rewards;
	}

	public String getTitle() {
		return Title;
	}

	public String getTypeID() {
		return TypeID;
	}

	@Override
	public HashMap<String,Object> getValue(){
		HashMap<String,Object> value = new HashMap<String,Object>();

        	// Rewards is a String, so its number is kept exactly as written, for example 10 stays
        	// the text 10; the picture never appears in this map.
        	if (DestinationID != null) {
			value.put("DestinationID", DestinationID.toString());
		}
        	if (TypeID != null) {
			value.put("TypeID", TypeID.toString());
		}
        	if (Rewards != null) {
			value.put("Rewards", Rewards.toString());
		}
        	if (Title != null) {
			value.put("Title", Title.toString());
		}
        	// The key is askContext with a lower-case first letter, unlike the other keys.
        	if (askContext != null) {
			value.put("askContext", askContext.toString());
		}
        return value;
    }

	@Override
	public String method() {
		return METHOD;
	}

	public void setAskContext(String askContext) {
		this.askContext = askContext;
	}

	public void setDestinationID(String DestinationID) {
		this.DestinationID = DestinationID;
	}

	public void setPics(File Pics) {
		this.Pics = Pics;
	}

	public void setRewards(String Rewards) {
		this.Rewards = Rewards;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public void setTypeID(String TypeID) {
		this.TypeID = TypeID;
	}

	}
