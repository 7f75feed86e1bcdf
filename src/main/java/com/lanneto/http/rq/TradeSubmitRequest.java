/*
 * Request with seven optional string parameters, filled by the seven-argument constructor or by
 * setters. getValue copies them into a new map under keys equal to the field names, skipping
 * nulls. method() returns the fixed method name, and getFile returns the map that AddFiles fills;
 * the class adds no files itself.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 订单提交
  用户登录IP
  IP				String
  您将要购买的商品
  ProductCallbacks			String ，{"profCallBackID":callbackValue...}
  ProductCallbackValus		String
  Buyer_Message	用户自定义留言内容	String     可选参数
  地址编号
  AddressID	发货地址编号		String
  支付服务编号
  PayServiceID	支付服务编号String   可选参数
  支付价格
  Pay_fee		String , 可选参数
 */
public class TradeSubmitRequest implements RequestInterface<TradeSubmitResponse>{

	private static final String METHOD = "API.Trades.TradeSubmit";
	/**
	 * Each getFile call returns this same object, so entries from AddFiles accumulate until
	 * something outside this class removes them.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	private String IP;
	private String AddressID;
	private String Buyer_Message;
	private String ProductCallbacks;
	private String ProductCallbackValus;
	private String Pay_fee;
	private String PayServiceID;
	
	public TradeSubmitRequest(){
		super();
	}
	/**
	 * Argument order is IP, AddressID, Buyer_Message, ProductCallbacks, ProductCallbackValus,
	 * Pay_fee, PayServiceID. All are strings, so a swapped pair still compiles and ends up under
	 * the wrong keys.
	 */
	public TradeSubmitRequest(String ip, String addressID,String buyerMessage,String productcallbacks, String productcallbackValus,String payfee,String payServiceID) {
		super();
		this.IP = ip;
		this.AddressID = addressID;
		this.Buyer_Message = buyerMessage;
		this.ProductCallbacks = productcallbacks;
		this.ProductCallbackValus = productcallbackValus;
		this.Pay_fee = payfee;
		this.PayServiceID = payServiceID;
	}

	public void AddFiles(String key,File file) {
		files.put(key, file);
	}

	public String getAddressID() {
		return AddressID;
	}

	public String getBuyer_Message() {
		return Buyer_Message;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getIP() {
		return IP;
	}

	public String getPayServiceID() {
		return PayServiceID;
	}

	public String getPay_fee() {
		return Pay_fee;
	}

	public String getProductCallbackValus() {
		return ProductCallbackValus;
	}

	public String getProductCallbacks() {
		return ProductCallbacks;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Keys are literal strings that match the field names as spelled, including
		// ProductCallbackValus. Renaming a field leaves its key unchanged, while editing a literal
		// changes the key in the map.
		HashMap<String, Object> values = new HashMap<String, Object>();
		if (IP != null) {
			values.put("IP", IP.toString());
		}
		if (AddressID != null) {
			values.put("AddressID", AddressID.toString());
		}
		if (Buyer_Message != null) {
			values.put("Buyer_Message", Buyer_Message.toString());
		}
		if (ProductCallbacks != null) {
			values.put("ProductCallbacks", ProductCallbacks.toString());
		}
		if (ProductCallbackValus != null) {
			values.put("ProductCallbackValus", ProductCallbackValus.toString());
		}
		// Pay_fee is a string, not a number, and is passed through as given with no parsing.
		if (Pay_fee != null) {
			values.put("Pay_fee", Pay_fee.toString());
		}
		if (PayServiceID != null) {
			values.put("PayServiceID", PayServiceID.toString());
		}
		return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setAddressID(String addressID) {
		AddressID = addressID;
	}

	public void setBuyer_Message(String buyerMessage) {
		Buyer_Message = buyerMessage;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public void setPayServiceID(String payServiceID) {
		PayServiceID = payServiceID;
	}

	public void setPay_fee(String payFee) {
		Pay_fee = payFee;
	}

	public void setProductCallbackValus(String productCallbackValus) {
		ProductCallbackValus = productCallbackValus;
	}

	public void setProductCallbacks(String productCallbacks) {
		ProductCallbacks = productCallbacks;
	}
}
