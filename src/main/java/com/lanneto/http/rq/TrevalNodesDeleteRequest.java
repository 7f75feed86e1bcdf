/*
 * Describes one call to the remote method API.BBS.TrevalNodesDelete, typed to
 * TrevalNodesDeleteResponse through RequestInterface. A caller sets TrevalNodesID by constructor
 * or setter, then reads method() for the name, getValue() for text parameters and getFile() for
 * uploads.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalNodesDeleteRequest implements RequestInterface<TrevalNodesDeleteResponse>{

	private static final String METHOD = "API.BBS.TrevalNodesDelete";
		@Override
		public HashMap<String,Object> getValue(){
			// A new map is built on each call, so a later setter change shows up on the next call;
			// a null TrevalNodesID leaves the map empty.
			HashMap<String,Object> params = new HashMap<String, Object>();
					
			if(TrevalNodesID != null){
				params.put("TrevalNodesID",TrevalNodesID.toString());
			}
			return params;
		}
		
	private HashMap<String, File> files = new HashMap<String, File>();

		@Override
		public HashMap<String, File> getFile(){
			return files;
		}
		public void AddFiles(String key,File file){
			files.put(key, file);
		}
		@Override
		public String method(){
			return METHOD;
		}
		/**
		 * 公开空间ID
		 */ 
		private String TrevalNodesID;
		/**
		 * 公开空间ID
 		 */ 
		public String getTrevalNodesID() {
			return TrevalNodesID;
		} 
		/**
		 * 公开空间ID
 		 */ 
		public void setTrevalNodesID(String value) {
			TrevalNodesID = value;
		} 

		/**
		 * 公开空间ID
		 */ 
		public TrevalNodesDeleteRequest(String TrevalNodesID) {
		super();
			this.TrevalNodesID = TrevalNodesID;
		}

		public TrevalNodesDeleteRequest() {

	}

}
