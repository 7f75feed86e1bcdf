/*
 * Serializable destination record: names, an about text, several picture references, a coordinate
 * string, an int count and other int values, an ordering value and a related ID. Each field passes
 * through its getter and setter unchanged, with no parsing or checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Destination implements Serializable {

	/**
	 * 中文名称的介绍类型：String必有：是说明：
	 */
	private String About;
	/**
	 * 英文名称类型：String必有：是说明：
	 */
	private String DestinationEngName;
	/**
	 * 中文名称类型：String必有：是说明：
	 */
	private String DestinationName;
	/**
	 * 指纹类型：String必有：是说明：
	 */
	private String FingerPic;
	/**
	 * This field has no comment of its own; it is an int stored and returned as given, and it is 0
	 * on a new instance.
	 */
	private int Goed;
	/**
	 * 地市ID类型：Int必有：是说明：
	 */
	private int ID;
	/**
	 * 地市经纬度类型：String必有：是说明：
	 */
	private String LanLat;
	/**
	 * Unlike the surrounding ints, this field is boxed, so it reads null rather than 0 until set.
	 */
	private Double OrderValue;
	/**
	 * 攻略背景封面类型：String必有：是说明：
	 */
	private String TipsBackPic;
	/**
	 * 攻略封面图片类型：String必有：是说明：
	 */
	private String TipsPic;
	/**
	 * Also undocumented; a plain int that reports 0 when never assigned.
	 */
	private int TravelnotesID;
	/**
	 * 攻略想去数类型：Int必有：是说明：
	 */
	private int WantGo;
	/**
	 * 增加地区的首页封面类型：String必有：是说明：
	 */
	private String WebStrategyHomePic;
	/**
	 * 增加地区的二级封面类型：String必有：是说明：
	 */
	private String WebStrategyPic;

	public String getAbout() {
		return About;
	}

	public String getDestinationEngName() {
		return DestinationEngName;
	}

	public String getDestinationName() {
		return DestinationName;
	}

	public String getFingerPic() {
		return FingerPic;
	}

	public int getGoed() {
		return Goed;
	}

	public int getID() {
		return ID;
	}

	/**
	 * The coordinate pair arrives as one string and is never split or converted here, so callers
	 * parse it themselves.
	 */
	public String getLanLat() {
		return LanLat;
	}

	public Double getOrderValue() {
		return OrderValue;
	}

	public String getTipsBackPic() {
		return TipsBackPic;
	}

	public String getTipsPic() {
		return TipsPic;
	}

	public int getTravelnotesID() {
		return TravelnotesID;
	}

	/**
	 * WantGo and Goed are independent fields; neither setter touches the other.
	 */
	public int getWantGo() {
		return WantGo;
	}

	public String getWebStrategyHomePic() {
		return WebStrategyHomePic;
	}

	/**
	 * Both strategy picture fields are plain strings and read null when unset.
	 */
	public String getWebStrategyPic() {
		return WebStrategyPic;
	}

	public void setAbout(String about) {
		About = about;
	}

	public void setDestinationEngName(String destinationEngName) {
		DestinationEngName = destinationEngName;
	}

	public void setDestinationName(String destinationName) {
		DestinationName = destinationName;
	}

	public void setFingerPic(String fingerPic) {
		FingerPic = fingerPic;
	}

	public void setGoed(int goed) {
		Goed = goed;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setLanLat(String lanLat) {
		LanLat = lanLat;
	}

	public void setOrderValue(Double orderValue) {
		OrderValue = orderValue;
	}

	public void setTipsBackPic(String tipsBackPic) {
		TipsBackPic = tipsBackPic;
	}

	public void setTipsPic(String tipsPic) {
		TipsPic = tipsPic;
	}

	public void setTravelnotesID(int travelnotesID) {
		TravelnotesID = travelnotesID;
	}

	public void setWantGo(int wantGo) {
		WantGo = wantGo;
	}

	public void setWebStrategyHomePic(String webStrategyHomePic) {
		WebStrategyHomePic = webStrategyHomePic;
	}

	public void setWebStrategyPic(String webStrategyPic) {
		WebStrategyPic = webStrategyPic;
	}

}
