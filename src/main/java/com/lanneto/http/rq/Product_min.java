/*
 * Serializable bean for a product summary as listed by the search call: title, images, price,
 * stock count, sales counts, rating count, SKUs and a set of numeric codes. Every accessor only
 * reads or writes its own field, with no checks or copies, so the Image array and Skus list are
 * shared with callers.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Product_min implements Serializable {

	/**
	 * Held as ints, so an absent value reads 0 and the numbers are kept as the payload gives them.
	 */
	private int approve_status;
	private String barcode;
	private int cid;
	private String descTitle;
	/**
	 * Foregift is a primitive double and reads 0.0 when absent, while Price is a Double and stays
	 * null, so code reading Price must handle null before unboxing.
	 */
	private double Foregift;
	private int has_showcase;
	private int historySellers;
	private int ID;
	private String[] Image;
	private int Num;
	private int oneMonthSellers;
	private String outer_id;
	private Double Price;
	private String Props;
	private int Rates;

	private List<Sku> Skus;

	private String Title;
	private int Type;

	/**
	 * The accessors spell this VType while the field is vType, so a mapper that works from
	 * accessor names and one that works from field names see different keys.
	 */
	private int vType;

	public int getApprove_status() {
		return approve_status;
	}

	public String getBarcode() {
		return barcode;
	}

	public int getCid() {
		return cid;
	}

	public String getDescTitle() {
		return descTitle;
	}

	public double getForegift() {
		return Foregift;
	}

	public int getHas_showcase() {
		return has_showcase;
	}

	public int getHistorySellers() {
		return historySellers;
	}

	public int getID() {
		return ID;
	}

	public String[] getImage() {
		return Image;
	}

	public int getNum() {
		return Num;
	}

	public int getOneMonthSellers() {
		return oneMonthSellers;
	}

	public String getOuter_id() {
		return outer_id;
	}

	public Double getPrice() {
		return Price;
	}

	public String getProps() {
		return Props;
	}

	public int getRates() {
		return Rates;
	}

	public List<Sku> getSkus() {
		return Skus;
	}

	public String getTitle() {
		return Title;
	}

	public int getType() {
		return Type;
	}

	public int getVType() {
		return vType;
	}

	public void setApprove_status(int approve_status) {
		this.approve_status = approve_status;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setDescTitle(String descTitle) {
		this.descTitle = descTitle;
	}

	public void setForegift(double foregift) {
		Foregift = foregift;
	}

	public void setHas_showcase(int has_showcase) {
		this.has_showcase = has_showcase;
	}

	public void setHistorySellers(int historySellers) {
		this.historySellers = historySellers;
	}

	public void setID(int iD) {
		ID = iD;
	}

    public void setImage(String[] image) {
		Image = image;
	}

	public void setNum(int num) {
		Num = num;
	}

	public void setOneMonthSellers(int oneMonthSellers) {
		this.oneMonthSellers = oneMonthSellers;
	}

	public void setOuter_id(String outer_id) {
		this.outer_id = outer_id;
	}

	public void setPrice(Double price) {
		Price = price;
	}

	public void setProps(String props) {
		Props = props;
	}

	public void setRates(int rates) {
		Rates = rates;
	}

	public void setSkus(List<Sku> skus) {
		Skus = skus;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setType(int type) {
		Type = type;
	}

	public void setVType(int vType) {
		this.vType = vType;
	}
}
