/*
 * Describes one API.BBS.TrevalPreDelete call answered by TrevalPreDeleteResponse, carrying two
 * identifiers, TrevalNodesID and PreID, set by the two-argument constructor or by setters.
 * getValue() turns them into text parameters, and getFile() returns uploads added only through
 * AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalPreDeleteRequest implements RequestInterface<TrevalPreDeleteResponse>{

	private static final String METHOD = "API.BBS.TrevalPreDelete";
		@Override
		public HashMap<String,Object> getValue(){
			// A new map per call holding up to two entries; a null identifier is dropped rather
			// than sent as empty text, so with both null the map is empty.
			HashMap<String,Object> params = new HashMap<String, Object>();
					
			if(TrevalNodesID != null){
				params.put("TrevalNodesID",TrevalNodesID.toString());
			}
			if(PreID != null){
				params.put("PreID",PreID.toString());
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
		 * 同程日历预览ID
		 */ 
		private String PreID;
		/**
		 * 公开空间ID
 		 */ 
		public String getTrevalNodesID() {
			return TrevalNodesID;
		} 
		/**
		 * 同程日历预览ID
 		 */ 
		public String getPreID() {
			return PreID;
		} 
		/**
		 * 公开空间ID
 		 */ 
		public void setTrevalNodesID(String value) {
			TrevalNodesID = value;
		} 
		/**
		 * 同程日历预览ID
 		 */ 
		public void setPreID(String value) {
			PreID = value;
		} 

		/**
		 * 同程日历预览删除
		 */ 
		public TrevalPreDeleteRequest(String TrevalNodesID,String PreID) {
		super();
			this.TrevalNodesID = TrevalNodesID;
			this.PreID = PreID;
		}

		public TrevalPreDeleteRequest() {

	}

}
