/*
 * Collects the parameters for the API.Trades.BuyCarSubmitTrade call and exposes them through
 * RequestInterface, typed to BuyCarSubmitTradeResponse. Values come in through the twelve-argument
 * constructor or the setters, all as Strings. getValue then copies each non-null value into a new
 * map under its field name, and getFile hands out the file map that AddFiles fills. Nothing is
 * validated or converted, so the text of each field, including the payment total, reaches the map
 * exactly as set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarSubmitTradeRequest implements RequestInterface<BuyCarSubmitTradeResponse> {
	/**
	 * Returned unchanged by method(); it is the only place this request names its API method.
	 */
	private static final String METHOD = "API.Trades.BuyCarSubmitTrade";

	/**
	 * Starts empty and stays so unless AddFiles is called; each instance owns its own map.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();// 文件集

	/**
	* 收货地址
	*/
	private String DestinationName;

	/**
	* 地址ID
	*/
	private String UserAddressID;

	/**
	* 支持支付方式
	*/
	private String SupportPayOption;

	/**
	* 支付平台
	*/
	private String PayServiceID;

	/**
	* 支付总额
	*/
	private String paymentTotals_fee;

	/**
	* 优惠券代码
	*/
	private String CouponsID;

	/**
	* 积分代码
	*/
	private String Integrals;

	/**
	* 是否需要发票
	*/
	private String IsInvoice;

	/**
	* 发票抬头
	*/
	private String InvoiceTitle;

	/**
	* 买家留言
	*/
	private String Buyer_Message;

	/**
	* 插件参数
	*/
	private String ProductCallbacks;

	/**
	* 插件参数值
	*/
	private String ProductCallbackValus;

	/**
	 * 构造无参数方法
	 */
	public BuyCarSubmitTradeRequest() {
		super();
	}

	/**
	 * 构造初始化参数方法
	 */
	public BuyCarSubmitTradeRequest(String DestinationName,String UserAddressID,String SupportPayOption,String PayServiceID,String paymentTotals_fee,String CouponsID,String Integrals,String IsInvoice,String InvoiceTitle,String Buyer_Message,String ProductCallbacks,String ProductCallbackValus) {
		// Arguments are stored positionally with no checks. Swapping two String arguments
		// therefore compiles silently and puts the values under the wrong keys in getValue.
		this.DestinationName = DestinationName;
		this.UserAddressID = UserAddressID;
		this.SupportPayOption = SupportPayOption;
		this.PayServiceID = PayServiceID;
		this.paymentTotals_fee = paymentTotals_fee;
		this.CouponsID = CouponsID;
		this.Integrals = Integrals;
		this.IsInvoice = IsInvoice;
		this.InvoiceTitle = InvoiceTitle;
		this.Buyer_Message = Buyer_Message;
		this.ProductCallbacks = ProductCallbacks;
		this.ProductCallbackValus = ProductCallbackValus;
	}

	/**
	 * 实现接口,返回当前类当前请求方法名
	 */
	public String method() {
		return METHOD;
	}

	/**
	 * 实现接口,返回请求中的参数
	 */
	public HashMap<String, Object> getValue() {
		// A new map is built on every call, so editing the returned map does not change this
		// request, and later setter calls show up on the next call.
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Each field is added only when it is non-null, so an unset field is absent from the map
		// while any non-null String is still added. For example, with only UserAddressID set to
		// "7", the map holds that single entry.
		if(DestinationName != null){
			// toString on a String returns the same text, so the value is stored unchanged.
			map.put("DestinationName", DestinationName.toString());
		}
		if(UserAddressID != null){
			map.put("UserAddressID", UserAddressID.toString());
		}
		if(SupportPayOption != null){
			map.put("SupportPayOption", SupportPayOption.toString());
		}
		if(PayServiceID != null){
			map.put("PayServiceID", PayServiceID.toString());
		}
		if(paymentTotals_fee != null){
			map.put("paymentTotals_fee", paymentTotals_fee.toString());
		}
		if(CouponsID != null){
			map.put("CouponsID", CouponsID.toString());
		}
		if(Integrals != null){
			map.put("Integrals", Integrals.toString());
		}
		if(IsInvoice != null){
			map.put("IsInvoice", IsInvoice.toString());
		}
		if(InvoiceTitle != null){
			map.put("InvoiceTitle", InvoiceTitle.toString());
		}
		if(Buyer_Message != null){
			map.put("Buyer_Message", Buyer_Message.toString());
		}
		if(ProductCallbacks != null){
			map.put("ProductCallbacks", ProductCallbacks.toString());
		}
		if(ProductCallbackValus != null){
			map.put("ProductCallbackValus", ProductCallbackValus.toString());
		}
		return map;
	}

	/**
	 * 实现接口，返回请求中的文件索引文件名
	 */
	public HashMap<String, File> getFile() {
		// Returns the live map, not a copy, so files added after this call are visible through the
		// same reference.
		return files;
	}

	/** 添加文件数据 */
	public void AddFiles(String name, File value) {
		// HashMap.put replaces any earlier file under the same name, so each name keeps only the
		// last File passed.
		files.put(name, value);
	}
	/**
	 * 返回收货地址
	 */
	public String getDestinationName() {
		return DestinationName;
	}

	/**
	 * 修改收货地址
	 */
	public void setDestinationName(String DestinationName) {
		// Setters store the value with no checks; passing null drops the key from the next map
		// getValue builds.
		this.DestinationName = DestinationName;
	}

	/**
	 * 返回地址ID
	 */
	public String getUserAddressID() {
		return UserAddressID;
	}

	/**
	 * 修改地址ID
	 */
	public void setUserAddressID(String UserAddressID) {
		this.UserAddressID = UserAddressID;
	}

	/**
	 * 返回支持支付方式
	 */
	public String getSupportPayOption() {
		return SupportPayOption;
	}

	/**
	 * 修改支持支付方式
	 */
	public void setSupportPayOption(String SupportPayOption) {
		this.SupportPayOption = SupportPayOption;
	}

	/**
	 * 返回支付平台
	 */
	public String getPayServiceID() {
		return PayServiceID;
	}

	/**
	 * 修改支付平台
	 */
	public void setPayServiceID(String PayServiceID) {
		this.PayServiceID = PayServiceID;
	}

	/**
	 * 返回支付总额
	 */
	public String getPaymentTotals_fee() {
		return paymentTotals_fee;
	}

	/**
	 * 修改支付总额
	 */
	public void setPaymentTotals_fee(String paymentTotals_fee) {
		this.paymentTotals_fee = paymentTotals_fee;
	}

	/**
	 * 返回优惠券代码
	 */
	public String getCouponsID() {
		return CouponsID;
	}

	/**
	 * 修改优惠券代码
	 */
	public void setCouponsID(String CouponsID) {
		this.CouponsID = CouponsID;
	}

	/**
	 * 返回积分代码
	 */
	public String getIntegrals() {
		return Integrals;
	}

	/**
	 * 修改积分代码
	 */
	public void setIntegrals(String Integrals) {
		this.Integrals = Integrals;
	}

	/**
	 * 返回是否需要发票
	 */
	public String getIsInvoice() {
		return IsInvoice;
	}

	/**
	 * 修改是否需要发票
	 */
	public void setIsInvoice(String IsInvoice) {
		this.IsInvoice = IsInvoice;
	}

	/**
	 * 返回发票抬头
	 */
	public String getInvoiceTitle() {
		return InvoiceTitle;
	}

	/**
	 * 修改发票抬头
	 */
	public void setInvoiceTitle(String InvoiceTitle) {
		this.InvoiceTitle = InvoiceTitle;
	}

	/**
	 * 返回买家留言
	 */
	public String getBuyer_Message() {
		return Buyer_Message;
	}

	/**
	 * 修改买家留言
	 */
	public void setBuyer_Message(String Buyer_Message) {
		this.Buyer_Message = Buyer_Message;
	}

	/**
	 * 返回插件参数
	 */
	public String getProductCallbacks() {
		return ProductCallbacks;
	}

	/**
	 * 修改插件参数
	 */
	public void setProductCallbacks(String ProductCallbacks) {
		this.ProductCallbacks = ProductCallbacks;
	}

	/**
	 * 返回插件参数值
	 */
	public String getProductCallbackValus() {
		return ProductCallbackValus;
	}

	/**
	 * 修改插件参数值
	 */
	public void setProductCallbackValus(String ProductCallbackValus) {
		this.ProductCallbackValus = ProductCallbackValus;
	}

}
