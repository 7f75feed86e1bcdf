/*
 * Carries the data of one cart sub-order line as a Serializable bean: product and user numbers, a
 * quantity, SKU and title text, an express-support choice, several fee amounts, and lists of
 * callback props, ties, discount infos and gives. It has no logic of its own. Each of its 26
 * private fields is read and written only through one getter and one setter, which return or store
 * the value exactly as given. Nothing here checks ranges or derives one value from another, so
 * callers must keep amounts and counts consistent themselves.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null referenced object. The nested
 * CallBackTemplet, CallbackProp, BuyCarTie, BuyCarDisInfo and BuyCarGive values must therefore be
 * serializable themselves or left null, or writing fails with NotSerializableException.
 */
public class BuyCarSubOrder implements Serializable {
	private CallBackTemplet CBTemplet;
	private String callbackDatas;
	private String Outer_ID;
	/**
	 * The int fields ProductID, Num, ExpressSupport and UserID default to 0 when never set, so a
	 * stored 0 cannot be told apart from an unset value.
	 */
	private int ProductID;
	private int Num;
	private String SkuName;
	private int ExpressSupport;
	private String ExpressSupportValue;
	private String ExpressSupportValueText;
	/**
	 * Fee amounts use boxed Double and stay null until set. Unboxing an unset one, as in double d
	 * = getPrice_fee(), throws NullPointerException.
	 */
	private Double SubDiscountTotals_fee;
	private Double TdsDiscountTotals_fee;
	private String PicUrl;
	/**
	 * Stored as given; nothing in this class computes it from Price_fee, Num or the discount
	 * totals.
	 */
	private Double paymentTotals_fee;
	/**
	 * Lists are held by reference and are not copied on get or set, so changes made through a
	 * returned list show up in this object.
	 */
	private List<CallbackProp> pri_callbackProps;
	private List<CallbackProp> pub_callbackProps;
	private String Title;
	private Double Price_fee;
	private List<BuyCarTie> Ties;
	private int UserID;
	private List<BuyCarDisInfo> DisInfos;
	private String Key;
	private String ExpressSupportText;
	private List<BuyCarGive> Gives;
	private String LeasesProps;
	private String barcode;
	private Double foregift_fee;

	public String getBarcode() {
		return barcode;
	}

	public CallBackTemplet getCBTemplet() {
		return CBTemplet;
	}

	public String getCallbackDatas() {
		return callbackDatas;
	}

	public List<BuyCarDisInfo> getDisInfos() {
		return DisInfos;
	}

	public int getExpressSupport() {
		return ExpressSupport;
	}

	public String getExpressSupportText() {
		return ExpressSupportText;
	}

	public String getExpressSupportValue() {
		return ExpressSupportValue;
	}

	public String getExpressSupportValueText() {
		return ExpressSupportValueText;
	}

	public Double getForegift_fee() {
		return foregift_fee;
	}

	public List<BuyCarGive> getGives() {
		return Gives;
	}

	public String getKey() {
		return Key;
	}
	
	public String getLeasesProps() {
		return LeasesProps;
	}

	public int getNum() {
		return Num;
	}

	public String getOuter_ID() {
		return Outer_ID;
	}

	public Double getPaymentTotals_fee() {
		return paymentTotals_fee;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public List<CallbackProp> getPri_callbackProps() {
		return pri_callbackProps;
	}

	public Double getPrice_fee() {
		return Price_fee;
	}

	public int getProductID() {
		return ProductID;
	}

	public List<CallbackProp> getPub_callbackProps() {
		return pub_callbackProps;
	}

	public String getSkuName() {
		return SkuName;
	}

	public Double getSubDiscountTotals_fee() {
		return SubDiscountTotals_fee;
	}

	public Double getTdsDiscountTotals_fee() {
		return TdsDiscountTotals_fee;
	}

	public List<BuyCarTie> getTies() {
		return Ties;
	}

	public String getTitle() {
		return Title;
	}

	public int getUserID() {
		return UserID;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	
	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare name
	 * CBTemplet resolves to the field. The same holds for the other setters that omit this.
	 */
	public void setCBTemplet(CallBackTemplet cBTemplet) {
		CBTemplet = cBTemplet;
	}

	public void setCallbackDatas(String callbackDatas) {
		this.callbackDatas = callbackDatas;
	}

	public void setDisInfos(List<BuyCarDisInfo> disInfos) {
		DisInfos = disInfos;
	}

	public void setExpressSupport(int expressSupport) {
		ExpressSupport = expressSupport;
	}

	public void setExpressSupportText(String expressSupportText) {
		ExpressSupportText = expressSupportText;
	}

	public void setExpressSupportValue(String expressSupportValue) {
		ExpressSupportValue = expressSupportValue;
	}

	public void setExpressSupportValueText(String expressSupportValueText) {
		ExpressSupportValueText = expressSupportValueText;
	}

	public void setForegift_fee(Double foregift_fee) {
		this.foregift_fee = foregift_fee;
	}

	public void setGives(List<BuyCarGive> gives) {
		Gives = gives;
	}

	public void setKey(String key) {
		Key = key;
	}
	
	public void setLeasesProps(String leasesProps) {
		LeasesProps = leasesProps;
	}

	public void setNum(int num) {
		Num = num;
	}

	public void setOuter_ID(String outerID) {
		Outer_ID = outerID;
	}

	public void setPaymentTotals_fee(Double paymentTotals_fee) {
		this.paymentTotals_fee = paymentTotals_fee;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public void setPri_callbackProps(List<CallbackProp> pri_callbackProps) {
		this.pri_callbackProps = pri_callbackProps;
	}

	public void setPrice_fee(Double price_fee) {
		Price_fee = price_fee;
	}

	public void setProductID(int productID) {
		ProductID = productID;
	}

	public void setPub_callbackProps(List<CallbackProp> pub_callbackProps) {
		this.pub_callbackProps = pub_callbackProps;
	}

	public void setSkuName(String skuName) {
		SkuName = skuName;
	}

	public void setSubDiscountTotals_fee(Double subDiscountTotals_fee) {
		SubDiscountTotals_fee = subDiscountTotals_fee;
	}

	public void setTdsDiscountTotals_fee(Double tdsDiscountTotals_fee) {
		TdsDiscountTotals_fee = tdsDiscountTotals_fee;
	}

	public void setTies(List<BuyCarTie> ties) {
		Ties = ties;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

}
