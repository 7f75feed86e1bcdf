/*
 * Serializable coupon record: identifiers, counts, face and threshold amounts, rank data, a type
 * code, a remark and timestamps held as text. Each value passes through its getter and setter
 * unchanged. There are no derived values and no checks tying the fields together.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

/**
 * On a new instance the int fields start at 0 and the Double and reference fields at null. An
 * unset amount can therefore be told apart from 0, but an unset count cannot.
 */
public class Coupon implements Serializable {

	/**
	 * 优惠券发布者ID类型：struct[Integer]必有：是说明：0系统发放Id（当为AdminID证明是从属于某商家店铺，AdminID即为该店铺的商家管理员ID，非该优惠券有效订单限制，而是定位券所属商家）
	 */
	private int AdminID;
	/**
	 * 优惠券剩余数目类型：struct[Integer]必有：是说明：
	 */
	private int CouponCount;
	/**
	 * 优惠券结束时间类型：struct[String]必有：是说明：
	 */
	private String CouponEndDate;
	/**
	 * 已发放优惠券数目类型：struct[Integer]必有：是说明：
	 */
	private int CouponGiveOuts;
	/**
	 * 优惠券面值类型：struct[Decimal]必有：是说明：
	 */
	private Double CouponMoneys;
	/**
	 * 优惠券名称类型：struct[String]必有：是说明：
	 */
	private String CouponName;
	/**
	 * 优惠券有效订单金额类型：struct[Decimal]必有：是说明：订单金额或sku金额=CouponOrderMoneys时,优惠券生效，==0生效不限制金额
	 */
	private Double CouponOrderMoneys;
	/**
	 * 优惠券可领取级别类型：struct[String]必有：是说明：会员等级：0 为仅限品牌商（CouponType为2时，为空，CouponType为1时为商家系统级优惠券），因被配置成员的Rank属性
	 */
	private String CouponRank;
	/**
	 * 领取会员等级类型：struct[List[String]]必有：是说明：会员等级名称
	 */
	private List<String> CouponRankName;
	/**
	 * 优惠券备注类型：struct[String]必有：是说明：
	 */
	private String CouponRemark;
	/**
	 * 优惠券类型类型：struct[Integer]必有：是说明：0=个人优惠券1=商家优惠券2=品牌优惠券
	 */
	private int CouponType;
	/**
	 * 已使用优惠券数目类型：struct[Integer]必有：是说明：
	 */
	private int CouponUsings;
	/**
	 * 创建时间类型：String必有：是说明：
	 */
	private String Created;
	/**
	 * 优惠券ID类型：struct[Integer]必有：是说明：
	 */
	private int ID;

	public int getAdminID() {
		return AdminID;
	}

	/**
	 * CouponCount, CouponGiveOuts and CouponUsings are independent fields; setting CouponUsings to
	 * 5, for instance, leaves the other two untouched.
	 */
	public int getCouponCount() {
		return CouponCount;
	}

	/**
	 * The end date is kept as a string and never parsed, so comparing it with the current time is
	 * left to the caller.
	 */
	public String getCouponEndDate() {
		return CouponEndDate;
	}

	public int getCouponGiveOuts() {
		return CouponGiveOuts;
	}

	/**
	 * This is a boxed Double, so unboxing it for arithmetic while it is null throws
	 * NullPointerException; check it before computing with it.
	 */
	public Double getCouponMoneys() {
		return CouponMoneys;
	}

	public String getCouponName() {
		return CouponName;
	}

	public Double getCouponOrderMoneys() {
		return CouponOrderMoneys;
	}

	/**
	 * CouponRank is a single string while CouponRankName is a list of names, and nothing here
	 * keeps the two in step. The list getter hands back the stored list itself.
	 */
	public String getCouponRank() {
		return CouponRank;
	}

	public List<String> getCouponRankName() {
		return CouponRankName;
	}

	public String getCouponRemark() {
		return CouponRemark;
	}

	public int getCouponType() {
		return CouponType;
	}

	public int getCouponUsings() {
		return CouponUsings;
	}

	public String getCreated() {
		return Created;
	}

	public int getID() {
		return ID;
	}

	public void setAdminID(int adminID) {
		AdminID = adminID;
	}

	public void setCouponCount(int couponCount) {
		CouponCount = couponCount;
	}

	public void setCouponEndDate(String couponEndDate) {
		CouponEndDate = couponEndDate;
	}

	public void setCouponGiveOuts(int couponGiveOuts) {
		CouponGiveOuts = couponGiveOuts;
	}

	public void setCouponMoneys(Double couponMoneys) {
		CouponMoneys = couponMoneys;
	}

	public void setCouponName(String couponName) {
		CouponName = couponName;
	}

	public void setCouponOrderMoneys(Double couponOrderMoneys) {
		CouponOrderMoneys = couponOrderMoneys;
	}

	public void setCouponRank(String couponRank) {
		CouponRank = couponRank;
	}

	public void setCouponRankName(List<String> couponRankName) {
		CouponRankName = couponRankName;
	}

	public void setCouponRemark(String couponRemark) {
		CouponRemark = couponRemark;
	}

	public void setCouponType(int couponType) {
		CouponType = couponType;
	}

	public void setCouponUsings(int couponUsings) {
		CouponUsings = couponUsings;
	}

	public void setCreated(String created) {
		Created = created;
	}

	public void setID(int iD) {
		ID = iD;
	}

}
