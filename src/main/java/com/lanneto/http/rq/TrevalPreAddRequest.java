/*
 * Describes one API.BBS.TrevalPreAdd call answered by TrevalPreAddResponse. Seven fields are sent
 * as text through getValue() and two, Pic and SoundRecording, as files through getFile(). A caller
 * fills them through the nine-argument constructor or the setters, then reads method(), getValue()
 * and getFile(). Null fields are simply left out, so the class itself requires nothing to be set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class TrevalPreAddRequest implements RequestInterface<TrevalPreAddResponse>{

	private static final String METHOD = "API.BBS.TrevalPreAdd";
		@Override
		public HashMap<String,Object> getValue(){
			// Built anew on every call and filled only from non-null fields, each turned into a
			// String; with only TrevalNodesID and SpotName set, the map holds exactly those two
			// keys.
			HashMap<String,Object> params = new HashMap<String, Object>();
					
			if(VideoUrl != null){
				params.put("VideoUrl",VideoUrl.toString());
			}
			if(TrevalNodesID != null){
				params.put("TrevalNodesID",TrevalNodesID.toString());
			}
			// Date.toString() renders the time in the JVM's default time zone using its fixed
			// English pattern, not an ISO form, so the text sent depends on the running machine's
			// zone setting.
			if(ShootTime != null){
				params.put("ShootTime",ShootTime.toString());
			}
			if(SpotName != null){
				params.put("SpotName",SpotName.toString());
			}
			if(LanLat != null){
				params.put("LanLat",LanLat.toString());
			}
			if(FeelingDesc != null){
				params.put("FeelingDesc",FeelingDesc.toString());
			}
			// SoundSeconds is already a String, so its text passes through unchanged and is not
			// checked to be a number.
			if(SoundSeconds != null){
				params.put("SoundSeconds",SoundSeconds.toString());
			}
			return params;
		}
		
	/**
	 * Lives as long as the request; getFile() and AddFiles both write into it.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

		@Override
		public HashMap<String, File> getFile(){
			// Copied into the map on each call, so a non-null Pic or SoundRecording replaces an
			// entry added by AddFiles under the same key.
			if(Pic!=null){
				files.put("Pic", Pic);
			}
			if(SoundRecording!=null){
				files.put("SoundRecording", SoundRecording);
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
		 * 图片
		 */ 
		private File Pic;
		/**
		 * 语音
		 */ 
		private File SoundRecording;
		/**
		 * 视频Url
		 */ 
		private String VideoUrl;
		/**
		 * 公开空间ID
		 */ 
		private String TrevalNodesID;
		/**
		 * 拍摄时间（DateTime格式）
		 */ 
		private Date ShootTime;
		/**
		 * 地点名称/景点名称
		 */ 
		private String SpotName;
		/**
		 * 经纬度（采用百度格式）
		 */ 
		private String LanLat;
		/**
		 * 描述感受
		 */ 
		private String FeelingDesc;
		/**
		 * 语音秒数
		 */ 
		private String SoundSeconds;
		/**
		 * 图片
 		 */ 
		public File getPic() {
			return Pic;
		} 
		/**
		 * 语音
 		 */ 
		public File getSoundRecording() {
			return SoundRecording;
		} 
		/**
		 * 视频Url
 		 */ 
		public String getVideoUrl() {
			return VideoUrl;
		} 
		/**
		 * 公开空间ID
 		 */ 
		public String getTrevalNodesID() {
			return TrevalNodesID;
		} 
		/**
		 * 拍摄时间（DateTime格式）
 		 */ 
		public Date getShootTime() {
			return ShootTime;
		} 
		/**
		 * 地点名称/景点名称
 		 */ 
		public String getSpotName() {
			return SpotName;
		} 
		/**
		 * 经纬度（采用百度格式）
 		 */ 
		public String getLanLat() {
			return LanLat;
		} 
		/**
		 * 描述感受
 		 */ 
		public String getFeelingDesc() {
			return FeelingDesc;
		} 
		/**
		 * 语音秒数
 		 */ 
		public String getSoundSeconds() {
			return SoundSeconds;
		} 
		/**
		 * 图片
 		 */ 
		public void setPic(File value) {
			Pic = value;
		} 
		/**
		 * 语音
 		 */ 
		public void setSoundRecording(File value) {
			SoundRecording = value;
		} 
		/**
		 * 视频Url
 		 */ 
		public void setVideoUrl(String value) {
			VideoUrl = value;
		} 
		/**
		 * 公开空间ID
 		 */ 
		public void setTrevalNodesID(String value) {
			TrevalNodesID = value;
		} 
		/**
		 * 拍摄时间（DateTime格式）
 		 */ 
		public void setShootTime(Date value) {
			ShootTime = value;
		} 
		/**
		 * 地点名称/景点名称
 		 */ 
		public void setSpotName(String value) {
			SpotName = value;
		} 
		/**
		 * 经纬度（采用百度格式）
 		 */ 
		public void setLanLat(String value) {
			LanLat = value;
		} 
		/**
		 * 描述感受
 		 */ 
		public void setFeelingDesc(String value) {
			FeelingDesc = value;
		} 
		/**
		 * 语音秒数
 		 */ 
		public void setSoundSeconds(String value) {
			SoundSeconds = value;
		} 

		/**
		 * 同程日历预览添加.
		 */ 
		public TrevalPreAddRequest(File Pic,File SoundRecording,String VideoUrl,String TrevalNodesID,Date ShootTime,String SpotName,String LanLat,String FeelingDesc,String SoundSeconds) {
		super();
			this.Pic = Pic;
			this.SoundRecording = SoundRecording;
			this.VideoUrl = VideoUrl;
			this.TrevalNodesID = TrevalNodesID;
			this.ShootTime = ShootTime;
			this.SpotName = SpotName;
			this.LanLat = LanLat;
			this.FeelingDesc = FeelingDesc;
			this.SoundSeconds = SoundSeconds;
		}

		public TrevalPreAddRequest() {

	}

}
