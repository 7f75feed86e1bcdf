/*
 * Request for the AppInit call, sending user, trace, channel, device and app-version data as
 * string parameters. A caller fills the ten fields through the constructor or the setters.
 * getValue then turns every non-null field into an entry under the field's own name, getFile hands
 * over attached files, and method() names the call. The reply is read as AppInitResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AppInitRequest implements RequestInterface<AppInitResponse> {

	private static final String METHOD = "API.Stat.AppInit";

	/**
	 * getFile returns this same map, so files added after a getFile call still appear in it.
	 * Adding under an existing name replaces the earlier file.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	public void AddFiles(String FieldName, File File) {
		this.files.put(FieldName, File);
	}

	public AppInitRequest() {
	}

	/**
	 * Takes ten string arguments in a fixed order. Because all share one type, a swapped pair such
	 * as ChannelID and SubChannelID compiles without warning. Pass null for any value to leave it
	 * out of the request.
	 */
	public AppInitRequest(String APID,String UserTag,String TraceID,String ChannelID,String SubChannelID,String Brand,String Model,String AppVer,String IMEI,String IDFA) {
		this.APID=APID;
		this.UserTag=UserTag;
		this.TraceID=TraceID;
		this.ChannelID=ChannelID;
		this.SubChannelID=SubChannelID;
		this.Brand=Brand;
		this.Model=Model;
		this.AppVer=AppVer;
		this.IMEI=IMEI;
		this.IDFA=IDFA;
	}

	/**
	 * APID 用户ID
	 */
	private String APID;
	/**
	 * APID 用户ID
	 */
	public String getAPID() {
		return this.APID;
	}

	/**
	 * APID 用户ID
	 */
	public void setAPID(String APID) {
		this.APID = APID;
	}

	/**
	 * APP标记 分辨安卓与IOS用户 0=安卓 1=IOS
	 */
	private String UserTag;
	/**
	 * APP标记 分辨安卓与IOS用户 0=安卓 1=IOS
	 */
	public String getUserTag() {
		return this.UserTag;
	}

	/**
	 * APP标记 分辨安卓与IOS用户 0=安卓 1=IOS
	 */
	public void setUserTag(String UserTag) {
		// Stored as a string and sent as given; nothing checks it against the documented values.
		this.UserTag = UserTag;
	}

	/**
	 * 追踪id 或用户设备唯一识别标识
	 */
	private String TraceID;
	/**
	 * 追踪id 或用户设备唯一识别标识
	 */
	public String getTraceID() {
		return this.TraceID;
	}

	/**
	 * 追踪id 或用户设备唯一识别标识
	 */
	public void setTraceID(String TraceID) {
		this.TraceID = TraceID;
	}

	/**
	 * 渠道ID
	 */
	private String ChannelID;
	/**
	 * 渠道ID
	 */
	public String getChannelID() {
		return this.ChannelID;
	}

	/**
	 * 渠道ID
	 */
	public void setChannelID(String ChannelID) {
		this.ChannelID = ChannelID;
	}

	/**
	 * 渠道子ID
	 */
	private String SubChannelID;
	/**
	 * 渠道子ID
	 */
	public String getSubChannelID() {
		return this.SubChannelID;
	}

	/**
	 * 渠道子ID
	 */
	public void setSubChannelID(String SubChannelID) {
		this.SubChannelID = SubChannelID;
	}

	/**
	 * 操作系统平台ex。androd
	 */
	private String Brand;
	/**
	 * 操作系统平台ex。androd
	 */
	public String getBrand() {
		return this.Brand;
	}

	/**
	 * 操作系统平台ex。androd
	 */
	public void setBrand(String Brand) {
		this.Brand = Brand;
	}

	/**
	 * 操作系统平台版本ex。4.2.2
	 */
	private String Model;
	/**
	 * 操作系统平台版本ex。4.2.2
	 */
	public String getModel() {
		return this.Model;
	}

	/**
	 * 操作系统平台版本ex。4.2.2
	 */
	public void setModel(String Model) {
		this.Model = Model;
	}

	/**
	 * 客户端版本号ex。1.0.0
	 */
	private String AppVer;
	/**
	 * 客户端版本号ex。1.0.0
	 */
	public String getAppVer() {
		return this.AppVer;
	}

	/**
	 * 客户端版本号ex。1.0.0
	 */
	public void setAppVer(String AppVer) {
		this.AppVer = AppVer;
	}

	/**
	 * 获取手机IMEI码
	 */
	private String IMEI;
	/**
	 * 获取手机IMEI码
	 */
	public String getIMEI() {
		return this.IMEI;
	}

	/**
	 * 获取手机IMEI码
	 */
	public void setIMEI(String IMEI) {
		this.IMEI = IMEI;
	}

	/**
	 * 获取手机IDFA
	 */
	private String IDFA;
	/**
	 * 获取手机IDFA
	 */
	public String getIDFA() {
		return this.IDFA;
	}

	/**
	 * 获取手机IDFA
	 */
	public void setIDFA(String IDFA) {
		this.IDFA = IDFA;
	}


	public HashMap<String, File> getFile() {
		return this.files;
	}

	/**
	 * Each field is tested on its own. Example: with only APID "42", UserTag "0" and AppVer
	 * "1.0.0" set, the map holds those three keys and nothing else. A request built with the
	 * no-argument constructor and no setter calls gives an empty map.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (this.APID!= null){
			map.put("APID", this.APID.toString());
		}
		if (this.UserTag!= null){
			map.put("UserTag", this.UserTag.toString());
		}
		if (this.TraceID!= null){
			map.put("TraceID", this.TraceID.toString());
		}
		if (this.ChannelID!= null){
			map.put("ChannelID", this.ChannelID.toString());
		}
		if (this.SubChannelID!= null){
			map.put("SubChannelID", this.SubChannelID.toString());
		}
		if (this.Brand!= null){
			map.put("Brand", this.Brand.toString());
		}
		if (this.Model!= null){
			map.put("Model", this.Model.toString());
		}
		if (this.AppVer!= null){
			map.put("AppVer", this.AppVer.toString());
		}
		if (this.IMEI!= null){
			map.put("IMEI", this.IMEI.toString());
		}
		if (this.IDFA!= null){
			map.put("IDFA", this.IDFA.toString());
		}
		return map;
	}

	@Override
	public String method() {
		return AppInitRequest.METHOD;
	}
}
