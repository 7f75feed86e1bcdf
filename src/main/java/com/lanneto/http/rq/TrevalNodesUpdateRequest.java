/*
 * Describes one API.BBS.TrevalNodesUpdate call answered by TrevalNodesUpdateResponse. Four string
 * fields become text parameters through getValue(), while the two File fields, BackgroundMusic and
 * SurfaceImage, go out through getFile(). Fields are set by the six-argument constructor or by
 * setters before the request is read, and any field left null is left out.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalNodesUpdateRequest implements RequestInterface<TrevalNodesUpdateResponse>{

	private static final String METHOD = "API.BBS.TrevalNodesUpdate";
		@Override
		public HashMap<String,Object> getValue(){
			// A fresh map each call whose keys match the field names; only non-null fields are
			// added, so with only ForumID set the map holds that single entry.
			HashMap<String,Object> params = new HashMap<String, Object>();
					
			if(ForumID != null){
				params.put("ForumID",ForumID.toString());
			}
			if(Topical != null){
				params.put("Topical",Topical.toString());
			}
			if(CreateIP != null){
				params.put("CreateIP",CreateIP.toString());
			}
			if(TrevalNodesID != null){
				params.put("TrevalNodesID",TrevalNodesID.toString());
			}
			return params;
		}
		
	/**
	 * Shared across calls: getFile() writes the file fields into this same map, and AddFiles can
	 * add entries under any other key.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

		@Override
		public HashMap<String, File> getFile(){
			// Written on each getFile() call, so a non-null field replaces any entry a caller put
			// under the same key with AddFiles.
			if(BackgroundMusic!=null){
				files.put("BackgroundMusic", BackgroundMusic);
			}
			if(SurfaceImage!=null){
				files.put("SurfaceImage", SurfaceImage);
			}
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
		 * 背景音乐
		 */ 
		private File BackgroundMusic;
		/**
		 * 空间素材图片
		 */ 
		private File SurfaceImage;
		/**
		 * 论坛ID
		 */ 
		private String ForumID;
		/**
		 * 话题
		 */ 
		private String Topical;
		/**
		 * C端ID
		 */ 
		private String CreateIP;
		/**
		 * 公开空间ID
		 */ 
		private String TrevalNodesID;
		/**
		 * 背景音乐
 		 */ 
		public File getBackgroundMusic() {
			return BackgroundMusic;
		} 
		/**
		 * 空间素材图片
 		 */ 
		public File getSurfaceImage() {
			return SurfaceImage;
		} 
		/**
		 * 论坛ID
 		 */ 
		public String getForumID() {
			return ForumID;
		} 
		/**
		 * 话题
 		 */ 
		public String getTopical() {
			return Topical;
		} 
		/**
		 * C端ID
 		 */ 
		public String getCreateIP() {
			return CreateIP;
		} 
		/**
		 * 公开空间ID
 		 */ 
		public String getTrevalNodesID() {
			return TrevalNodesID;
		} 
		/**
		 * 背景音乐
 		 */ 
		public void setBackgroundMusic(File value) {
			BackgroundMusic = value;
		} 
		/**
		 * 空间素材图片
 		 */ 
		public void setSurfaceImage(File value) {
			SurfaceImage = value;
		} 
		/**
		 * 论坛ID
 		 */ 
		public void setForumID(String value) {
			ForumID = value;
		} 
		/**
		 * 话题
 		 */ 
		public void setTopical(String value) {
			Topical = value;
		} 
		/**
		 * C端ID
 		 */ 
		public void setCreateIP(String value) {
			CreateIP = value;
		} 
		/**
		 * 公开空间ID
 		 */ 
		public void setTrevalNodesID(String value) {
			TrevalNodesID = value;
		} 

		/**
		 * 修改公开空间.
		 */ 
		public TrevalNodesUpdateRequest(File BackgroundMusic,File SurfaceImage,String ForumID,String Topical,String CreateIP,String TrevalNodesID) {
		super();
			this.BackgroundMusic = BackgroundMusic;
			this.SurfaceImage = SurfaceImage;
			this.ForumID = ForumID;
			this.Topical = Topical;
			this.CreateIP = CreateIP;
			this.TrevalNodesID = TrevalNodesID;
		}

		public TrevalNodesUpdateRequest() {

	}

}
