/*
 * Serializable data holder for one sub-order within a trade. It groups the sub-order's IDs,
 * quantity, status code and text, fee amounts, refund and cancel flags, linked shop and product
 * objects, callback data and several lists of related trade records. Every member is a plain
 * getter or setter that stores or returns the reference it is given, so lists and nested objects
 * are shared with the caller rather than copied.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class SubOrder implements Serializable {
	/**
	 * The Boolean flags are wrappers, so each one is null rather than false when never set;
	 * unboxing one in a condition without a null check throws NullPointerException.
	 */
	private Boolean CanApplyRefundGoods;
	private Boolean CanApplyRefundMoneys;
	private Boolean CanCancelSubOrder;
	/**
	 * ExpressSupport is a numeric code alongside the separate string in ExpressSupportValue; the
	 * two setters are independent and nothing keeps the fields in step.
	 */
	private int ExpressSupport;
	private String ExpressSupportValue;
	/**
	 * HomeShop and OverseasShop are separate fields of different types; either, both or neither
	 * may be set.
	 */
	private Shop HomeShop;
	private int ID;
	/**
	 * IsRated is an int rather than a boolean, so any int value can be stored in it, and an unset
	 * value reads as 0.
	 */
	private int IsRated;
	private String LeasesProps;
	private int Num;
	private String Outer_ID;
	private String barcode;
	private AbroadDistrictShop OverseasShop;
	/**
	 * Fee amounts use Double wrappers, so an absent fee stays null, while Num, ProductID, ID and
	 * SubOrderStatus are ints that default to 0.
	 */
	private java.lang.Double Price_fee;
	private int ProductID;
	private Product_min ProductInfo;
	private java.lang.Double SubDiscountTotals_fee;
	private String SubOrderID;
	private String SkuName;
	/**
	 * The numeric status and the text in SubOrderStatusTxt are set separately; neither is derived
	 * from the other.
	 */
	private int SubOrderStatus;
	private String SubOrderStatusTxt;
	private java.lang.Double TdsDiscountTotals_fee;
	private String TradeID;
	private java.util.List<RefundVerification> TiesVerifications;
	/**
	 * Java lets this getter appear before the TradeDisInfos field it returns; it hands back the
	 * stored list, or null if setTradeDisInfos was never called.
	 */
	public java.util.List<TradeDisInfo> getTradeDisInfos() {
		return TradeDisInfos;
	}
	private java.util.List<TradeDisInfo> TradeDisInfos;
	private java.util.List<TradeGive> TradeGives;
	private java.util.List<TradeTie> TradeTies;
	private String callbackDatas;
	private java.lang.Double paymentTotals_fee;
	/**
	 * Read and written through getForegift_fee and setForegift_fee, whose capital F differs from
	 * the field's spelling.
	 */
	private Double  foregift_fee;
	private CallBackTemplet CBTempletValue;
	
	
	public String getBarcode() {
		return barcode;
	}
	public CallBackTemplet getCBTempletValue() {
		return CBTempletValue;
	}
	public String getCallbackDatas() {
		return callbackDatas;
	}
	public Boolean getCanApplyRefundGoods() {
		return CanApplyRefundGoods;
	}
	public Boolean getCanApplyRefundMoneys() {
		return CanApplyRefundMoneys;
	}
	public Boolean getCanCancelSubOrder() {
		return CanCancelSubOrder;
	}
	public int getExpressSupport() {
		return ExpressSupport;
	}
	public String getExpressSupportValue() {
		return ExpressSupportValue;
	}
	public java.lang.Double getForegift_fee() {
		return foregift_fee;
	}
	public Shop getHomeShop() {
		return HomeShop;
	}
	public int getID() {
		return ID;
	}
	public int getIsRated() {
		return IsRated;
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
	public AbroadDistrictShop getOverseasShop() {
		return OverseasShop;
	}
	public java.lang.Double getPaymentTotals_fee() {
		return paymentTotals_fee;
	}
	public java.lang.Double getPrice_fee() {
		return Price_fee;
	}
	public int getProductID() {
		return ProductID;
	}
	public Product_min getProductInfo() {
		return ProductInfo;
	}
	public String getSkuName() {
		return SkuName;
	}
	public java.lang.Double getSubDiscountTotals_fee() {
		return SubDiscountTotals_fee;
	}
	public String getSubOrderID() {
		return SubOrderID;
	}
	public int getSubOrderStatus() {
		return SubOrderStatus;
	}
	public String getSubOrderStatusTxt() {
		return SubOrderStatusTxt;
	}
	public java.lang.Double getTdsDiscountTotals_fee() {
		return TdsDiscountTotals_fee;
	}
	/**
	 * Returns the stored list of RefundVerification records itself, not a copy.
	 */
	public java.util.List<RefundVerification> getTiesVerifications() {
		return TiesVerifications;
	}
	public java.util.List<TradeGive> getTradeGives() {
		return TradeGives;
	}
	public String getTradeID() {
		return TradeID;
	}
	public java.util.List<TradeTie> getTradeTies() {
		return TradeTies;
	}
	
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public void setCBTempletValue(CallBackTemplet cBTempletValue) {
		CBTempletValue = cBTempletValue;
	}
	public void setCallbackDatas(String callbackDatas) {
		this.callbackDatas = callbackDatas;
	}
	public void setCanApplyRefundGoods(Boolean canApplyRefundGoods) {
		CanApplyRefundGoods = canApplyRefundGoods;
	}
	public void setCanApplyRefundMoneys(Boolean canApplyRefundMoneys) {
		CanApplyRefundMoneys = canApplyRefundMoneys;
	}
	public void setCanCancelSubOrder(Boolean canCancelSubOrder) {
		CanCancelSubOrder = canCancelSubOrder;
	}
	public void setExpressSupport(int expressSupport) {
		ExpressSupport = expressSupport;
	}
	public void setExpressSupportValue(String expressSupportValue) {
		ExpressSupportValue = expressSupportValue;
	}
	public void setForegift_fee(java.lang.Double foregift_fee) {
		this.foregift_fee = foregift_fee;
	}
	public void setHomeShop(Shop homeShop) {
		HomeShop = homeShop;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setIsRated(int isRated) {
		IsRated = isRated;
	}
	public void setLeasesProps(String leasesProps) {
		LeasesProps = leasesProps;
	}
	public void setNum(int num) {
		Num = num;
	}
	public void setOuter_ID(String outer_ID) {
		Outer_ID = outer_ID;
	}
	public void setOverseasShop(AbroadDistrictShop overseasShop) {
		OverseasShop = overseasShop;
	}
	public void setPaymentTotals_fee(java.lang.Double paymentTotals_fee) {
		this.paymentTotals_fee = paymentTotals_fee;
	}
	public void setPrice_fee(java.lang.Double price_fee) {
		Price_fee = price_fee;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
	public void setProductInfo(Product_min productInfo) {
		ProductInfo = productInfo;
	}
	public void setSkuName(String skuName) {
		SkuName = skuName;
	}
	public void setSubDiscountTotals_fee(java.lang.Double subDiscountTotals_fee) {
		SubDiscountTotals_fee = subDiscountTotals_fee;
	}
	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}
	public void setSubOrderStatus(int subOrderStatus) {
		SubOrderStatus = subOrderStatus;
	}
	public void setSubOrderStatusTxt(String subOrderStatusTxt) {
		SubOrderStatusTxt = subOrderStatusTxt;
	}
	public void setTdsDiscountTotals_fee(java.lang.Double tdsDiscountTotals_fee) {
		TdsDiscountTotals_fee = tdsDiscountTotals_fee;
	}
	/**
	 * Stores the list reference itself, so later changes the caller makes to that list are visible
	 * through getTiesVerifications.
	 */
	public void setTiesVerifications(
			java.util.List<RefundVerification> tiesVerifications) {
		TiesVerifications = tiesVerifications;
	}
	public void setTradeDisInfos(java.util.List<TradeDisInfo> tradeDisInfos) {
		TradeDisInfos = tradeDisInfos;
	}


	


	public void setTradeGives(java.util.List<TradeGive> tradeGives) {
		TradeGives = tradeGives;
	}


	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
	
	

	public void setTradeTies(java.util.List<TradeTie> tradeTies) {
		TradeTies = tradeTies;
	}


	
	
}
