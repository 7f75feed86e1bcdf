/*
 * Serializable record for one restaurant, as held in a search response's list. It stores IDs,
 * location text, a plan count, a rating, a price, contact and descriptive strings, and a list of
 * picture strings. Each value is reached through a plain getter and setter with no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Restaurant implements Serializable {
	/** 目的地ID **/
	private int DestinationID;

	/** 餐厅ID **/
	private int ID;

	/** 坐标 **/
	private String LanLat;

	/** 计划数 **/
	private int Plans;

	/** 评分 **/
	private Double Grades;

	/** 餐厅名称 **/
	private String restaurantName;

	/** 餐厅地址 **/
	private String restaurantAddress;

	/** 餐厅价格 每人大约？元 **/
	private Double restaurantPrice;

	/** 餐厅电话 **/
	private String restaurantTelePhone;

	/** 餐厅简介 **/
	private String restaurantAbout;

	/** 详情 **/
	private String DetailsValue;

	/** 餐厅钟点 周一至周五 周末 **/
	private String restaurantTime;

	/** 推荐菜 **/
	private String restaurantFoods;

	/** 简介图集合 **/
	private List<String> restaurantPic;

	/** 菜类型 分号隔开 **/
	private String restaurantFoodType;

	/** 喜欢程度 **/
	private String restaurantBeLikes;

	/**
	 * DestinationID, ID and Plans are primitive ints, so unset ones read as 0. Grades and
	 * restaurantPrice are Double and read as null when unset, so unboxing either into a double
	 * without a null test throws NullPointerException.
	 */
	public int getDestinationID() {
		return DestinationID;
	}

	public String getDetailsValue() {
		return DetailsValue;
	}

	public Double getGrades() {
		return Grades;
	}

	public int getID() {
		return ID;
	}

	/**
	 * LanLat is kept as one unparsed string; nothing here splits it into separate coordinate
	 * numbers.
	 */
	public String getLanLat() {
		return LanLat;
	}

	public int getPlans() {
		return Plans;
	}

	public String getRestaurantAbout() {
		return restaurantAbout;
	}

	public String getRestaurantAddress() {
		return restaurantAddress;
	}

	public String getRestaurantBeLikes() {
		return restaurantBeLikes;
	}

	public String getRestaurantFoodType() {
		return restaurantFoodType;
	}

	public String getRestaurantFoods() {
		return restaurantFoods;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * object's list.
	 */
	public List<String> getRestaurantPic() {
		return restaurantPic;
	}

	public Double getRestaurantPrice() {
		return restaurantPrice;
	}

	public String getRestaurantTelePhone() {
		return restaurantTelePhone;
	}

	public String getRestaurantTime() {
		return restaurantTime;
	}

	public void setDestinationID(int destinationID) {
		DestinationID = destinationID;
	}

	public void setDetailsValue(String detailsValue) {
		DetailsValue = detailsValue;
	}

	/**
	 * Any Double, null included, is accepted; no range is enforced on the rating.
	 */
	public void setGrades(Double grades) {
		Grades = grades;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setLanLat(String lanLat) {
		LanLat = lanLat;
	}

	public void setPlans(int plans) {
		Plans = plans;
	}

	public void setRestaurantAbout(String restaurantAbout) {
		this.restaurantAbout = restaurantAbout;
	}

	public void setRestaurantAddress(String restaurantAddress) {
		this.restaurantAddress = restaurantAddress;
	}

	public void setRestaurantBeLikes(String restaurantBeLikes) {
		this.restaurantBeLikes = restaurantBeLikes;
	}

	public void setRestaurantFoodType(String restaurantFoodType) {
		this.restaurantFoodType = restaurantFoodType;
	}

	public void setRestaurantFoods(String restaurantFoods) {
		this.restaurantFoods = restaurantFoods;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	/**
	 * Keeps the caller's list reference instead of copying it, so later changes to that list show
	 * up here. A null is stored as given.
	 */
	public void setRestaurantPic(List<String> restaurantPic) {
		this.restaurantPic = restaurantPic;
	}

	/**
	 * No bound is checked, so a negative or null price is stored as given.
	 */
	public void setRestaurantPrice(Double restaurantPrice) {
		this.restaurantPrice = restaurantPrice;
	}

	public void setRestaurantTelePhone(String restaurantTelePhone) {
		this.restaurantTelePhone = restaurantTelePhone;
	}

	public void setRestaurantTime(String restaurantTime) {
		this.restaurantTime = restaurantTime;
	}

}
