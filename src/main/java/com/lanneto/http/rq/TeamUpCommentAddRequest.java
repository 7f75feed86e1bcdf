/*
 * Describes one comment-add call. Its three String fields feed getValue, which returns a new map
 * holding only the fields that are not null. method returns the fixed name in METHOD, and getFile
 * returns the attached-file map. Fields can be set through the three-argument constructor or the
 * setters at any time before getValue is read, because each call rebuilds the map from the current
 * values.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TeamUpCommentAddRequest implements RequestInterface<TeamUpCommentAddResponse> {
	private String TeamupID;
	private String ReplyIP;
	private String ReplyContext;
	private final static String METHOD = "API.TeamUp.TeamUpCommentAdd";
	private HashMap<String,File> files = new HashMap<String,File>();
	public TeamUpCommentAddRequest(){
	}
	public TeamUpCommentAddRequest(String teamupID,String replyIP,String replyContext){
		this.TeamupID = teamupID;
		this.ReplyIP = replyIP;
		this.ReplyContext = replyContext;
	}
	/**
	 * Puts the file under key; a repeated key replaces the earlier file, and nothing is checked
	 * for null.
	 */
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	public String getReplyContext(){
		return ReplyContext;
	}
	public String getReplyIP(){
		return ReplyIP;
	}
	public String getTeamupID(){
		return TeamupID;
	}
	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(this.TeamupID != null){
			map.put("TeamupID", this.TeamupID.toString());
		}
		if(this.ReplyIP != null){
			map.put("ReplyIP", this.ReplyIP.toString());
		}
		if(this.ReplyContext != null){
			map.put("ReplyContext", this.ReplyContext.toString());
		}
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setReplyContext(String replyContext){
		this.ReplyContext = replyContext;
	}
	public void setReplyIP(String replyIP){
		this.ReplyIP = replyIP;
	}
	public void setTeamupID(String teamupID){
		this.TeamupID = teamupID;
	}
}
