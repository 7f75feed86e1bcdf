/*
 * Describes a delete call that carries one TeamupID and is paired with TeamUpDeleteResponse;
 * method returns the fixed name in METHOD.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TeamUpDeleteRequest implements RequestInterface<TeamUpDeleteResponse> {
	private String TeamupID;
	private final static String METHOD = "API.TeamUp.TeamUpDelete";
	private HashMap<String,File> files = new HashMap<String,File>();
	public TeamUpDeleteRequest(){
	}
	public TeamUpDeleteRequest(String teamupID){
		this.TeamupID = teamupID;
	}
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	public String getTeamupID(){
		return TeamupID;
	}
	/**
	 * Returns an empty map when TeamupID is null, so a request built with the no-argument
	 * constructor and no setter call has no parameters at all; otherwise TeamupID is the single
	 * entry.
	 */
	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(this.TeamupID != null){
			map.put("TeamupID", this.TeamupID.toString());
		}
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setTeamupID(String teamupID){
		this.TeamupID = teamupID;
	}
}
