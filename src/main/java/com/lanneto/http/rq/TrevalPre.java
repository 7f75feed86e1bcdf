/*
 * Serializable data holder for one entry with text, picture, sound and video fields plus two times
 * and a location, each read and written only through its own getter and setter. No method checks
 * or derives values; the int fields start at 0 and the String and Date fields at null until set.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.Date;

public class TrevalPre implements Serializable{

	/**
	 * 分组索引
	 */
	private int DaysIndex;
	public int getDaysIndex(){
		return DaysIndex;
	}
	
	public void setDaysIndex(int DaysIndex){
		this.DaysIndex = DaysIndex;
	}
	
	/**
	 * 感受描述
	 */
	private String FeelingDesc;
	public String getFeelingDesc(){
		return FeelingDesc;
	}
	
	public void setFeelingDesc(String FeelingDesc){
		this.FeelingDesc = FeelingDesc;
	}
	
	/**
	 * 经纬度（采用百度经纬度格式）
	 */
	private String LanLat;
	public String getLanLat(){
		return LanLat;
	}
	
	public void setLanLat(String LanLat){
		this.LanLat = LanLat;
	}
	
	/**
	 * 图片高度
	 */
	private int PicHeight;
	public int getPicHeight(){
		return PicHeight;
	}
	
	public void setPicHeight(int PicHeight){
		this.PicHeight = PicHeight;
	}
	
	/**
	 * 图片Url_Full
	 */
	private String PicUrl_Full;
	public String getPicUrl_Full(){
		return PicUrl_Full;
	}
	
	public void setPicUrl_Full(String PicUrl_Full){
		this.PicUrl_Full = PicUrl_Full;
	}
	
	/**
	 * 图片Url_Thumbnail
	 */
	private String PicUrl_Thumbnail;
	public String getPicUrl_Thumbnail(){
		return PicUrl_Thumbnail;
	}
	
	public void setPicUrl_Thumbnail(String PicUrl_Thumbnail){
		this.PicUrl_Thumbnail = PicUrl_Thumbnail;
	}
	
	/**
	 * 图片宽度
	 */
	private int PicWidth;
	public int getPicWidth(){
		return PicWidth;
	}
	
	public void setPicWidth(int PicWidth){
		this.PicWidth = PicWidth;
	}
	
	/**
	 * 发布时间
	 */
	private Date PostTime;
	public Date getPostTime(){
		return PostTime;
	}
	
	public void setPostTime(Date PostTime){
		this.PostTime = PostTime;
	}
	
	/**
	 * 拍摄时间
	 */
	private Date ShootTime;
	public Date getShootTime(){
		return ShootTime;
	}
	
	public void setShootTime(Date ShootTime){
		this.ShootTime = ShootTime;
	}
	
	/**
	 * 语音Url
	 */
	private String SoundRecordingUrl;
	public String getSoundRecordingUrl(){
		return SoundRecordingUrl;
	}
	
	public void setSoundRecordingUrl(String SoundRecordingUrl){
		this.SoundRecordingUrl = SoundRecordingUrl;
	}
	
	/**
	 * 上传语音秒数
	 */
	private int SoundSeconds;
	public int getSoundSeconds(){
		return SoundSeconds;
	}
	
	public void setSoundSeconds(int SoundSeconds){
		this.SoundSeconds = SoundSeconds;
	}
	
	/**
	 * 地址/地点
	 */
	private String SpotName;
	public String getSpotName(){
		return SpotName;
	}
	
	public void setSpotName(String SpotName){
		this.SpotName = SpotName;
	}
	
	/**
	 * 同程日历预览ID
	 */
	private String StrID;
	public String getStrID(){
		return StrID;
	}
	
	public void setStrID(String StrID){
		this.StrID = StrID;
	}
	
	/**
	 * 视频Url
	 */
	private String VideoUrl;
	public String getVideoUrl(){
		return VideoUrl;
	}
	
	public void setVideoUrl(String VideoUrl){
		this.VideoUrl = VideoUrl;
	}
	

}
