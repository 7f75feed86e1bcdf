/*
 * Serializable shipping-fee template: an ID, a name and a description, three fee amounts, an int
 * code for who pays, and two comma-separated ID lists. Fields are stored exactly as set, and no
 * fee is calculated here.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class DeliveryTemplate implements Serializable {

	/**
	 * 续件重量单价类型：struct[Decimal]必有：是默认值：说明：
	 */
	private Double Add_fee;
	/**
	 * 运费承担方类型：struct[Integer]必有：是说明：1为卖家，2为买家
	 */
	private int Assumer;
	/**
	 * 首件重量单价类型：struct[Decimal]必有：是默认值：说明：
	 */
	private Double Default_fee;
	/**
	 * 目的地类型：struct[String]必有：是说明：地市ID列表，用英文逗号分隔
	 */
	private String Destinations;
	/**
	 * 满免邮费金额类型：struct[Decimal]必有：是默认值：0.00说明：
	 */
	private Double Exemption_fee;
	/**
	 * 运费模板ID类型：struct[Integer]必有：是说明：
	 */
	private int ID;
	/**
	 * 运费模板描述类型：struct[String]必有：是说明：
	 */
	private String TemplaterDesc;
	/**
	 * 运费模板名称类型：struct[String]必有：是说明：
	 */
	private String TemplaterName;
	/**
	 * 省市ID类型：struct[String]必有：是说明：不可配送区域，地市ID列表，用英文逗号分隔
	 */
	private String UnSupports;

	/**
	 * The fees are boxed Double values that read null until set, so unboxing one in arithmetic
	 * before then throws NullPointerException.
	 */
	public Double getAdd_fee() {
		return Add_fee;
	}

	/**
	 * Any int is stored; the setter does not restrict the value to the codes in the field comment.
	 */
	public int getAssumer() {
		return Assumer;
	}

	public Double getDefault_fee() {
		return Default_fee;
	}

	/**
	 * Kept as one string, so a value like "12,34" must be split on commas by the caller to yield
	 * two IDs; the same applies to UnSupports.
	 */
	public String getDestinations() {
		return Destinations;
	}

	public Double getExemption_fee() {
		return Exemption_fee;
	}

	public int getID() {
		return ID;
	}

	public String getTemplaterDesc() {
		return TemplaterDesc;
	}

	public String getTemplaterName() {
		return TemplaterName;
	}

	public String getUnSupports() {
		return UnSupports;
	}

	public void setAdd_fee(Double add_fee) {
		Add_fee = add_fee;
	}

	public void setAssumer(int assumer) {
		Assumer = assumer;
	}

	public void setDefault_fee(Double default_fee) {
		Default_fee = default_fee;
	}

	public void setDestinations(String destinations) {
		Destinations = destinations;
	}

	public void setExemption_fee(Double exemption_fee) {
		Exemption_fee = exemption_fee;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setTemplaterDesc(String templaterDesc) {
		TemplaterDesc = templaterDesc;
	}

	public void setTemplaterName(String templaterName) {
		TemplaterName = templaterName;
	}

	public void setUnSupports(String unSupports) {
		UnSupports = unSupports;
	}

}
