/*
 * Request that supplies up to five picture files and seven optional string parameters under a
 * fixed method name. Pictures go through getFile, which copies each non-null picture field into
 * the shared files map under keys RatePics1 to RatePics5 before returning it. getValue builds a
 * new map of the non-null string fields. Fields can be set by the twelve-argument constructor or
 * by setters; getFile and getValue read them at the moment they are called, so every value must be
 * set before either is used.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 订单提交评价
   TradeID			订单号，String
  SubOrderID		交易拆单号，String
  RatePics1		评价图片一，文件
  RatePics2		评价图片二，文件
  RatePics3		评价图片三，文件
  RatePics4		评价图片四，文件
  RatePics5		评价图片五，文件
  ProductRate		商品评分，String
  ServiceRate		商户评分，String
  ExpressRate		物流评分，String
  RateContext		评价信息，String
  RateIP				评价IP，String
 */
public class TradeRateAddRequest implements RequestInterface<TradeRateAddResponse>{

	private static final String METHOD = "API.Trades.TradeRateAdd";
	/**
	 * Holds both AddFiles entries and the picture fields copied in by getFile; nothing in this
	 * class clears it, so entries persist across calls.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	private File RatePics1;
	private File RatePics2;
	private File RatePics3;
	private File RatePics4;
	private File RatePics5;
	private String TradeID;
	private String SubOrderID;
	private String ProductRate;
	private String ServiceRate;
	private String ExpressRate;
	private String RateContext;
	private String RateIP;
	
	public TradeRateAddRequest(){
		super();
	}
	
	/**
	 * Takes the five pictures first, then TradeID, SubOrderID, ProductRate, ServiceRate,
	 * ExpressRate, RateContext and RateIP, in that order.
	 */
	public TradeRateAddRequest(File pic_file_1, File pic_file_2, File pic_file_3, File pic_file_4, File pic_file_5, String tradeID, String subOrderID,
			String productRate, String serviceRate, String expressRate, String rateContext, String rateIP) {
		super();
		RatePics1 = pic_file_1;
		RatePics2 = pic_file_2;
		RatePics3 = pic_file_3;
		RatePics4 = pic_file_4;
		RatePics5 = pic_file_5;
		TradeID = tradeID;
		SubOrderID = subOrderID;
		ProductRate = productRate;
		ServiceRate = serviceRate;
		ExpressRate = expressRate;
		RateContext = rateContext;
		RateIP = rateIP;
	}

	public void AddFiles(String key,File file) {
		files.put(key, file);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		// A picture field that is set overrides any AddFiles entry under the same key:
		// AddFiles("RatePics1", a) followed by setRatePics1(b) leaves b in the map. A field set
		// back to null later does not remove the entry that an earlier call put there.
		if (RatePics1 != null) {
			files.put("RatePics1", RatePics1);
		}
		if (RatePics2 != null) {
			files.put("RatePics2", RatePics2);
		}
		if (RatePics3 != null) {
			files.put("RatePics3", RatePics3);
		}
		if (RatePics4 != null) {
			files.put("RatePics4", RatePics4);
		}
		if (RatePics5 != null) {
			files.put("RatePics5", RatePics5);
		}
		return files;
	}


	public String getExpressRate() {
		return ExpressRate;
	}

	public String getProductRate() {
		return ProductRate;
	}

	public String getRateContext() {
		return RateContext;
	}


	public String getRateIP() {
		return RateIP;
	}


	public File getRatePics1() {
		return RatePics1;
	}

	public File getRatePics2() {
		return RatePics2;
	}

	public File getRatePics3() {
		return RatePics3;
	}

	public File getRatePics4() {
		return RatePics4;
	}

	public File getRatePics5() {
		return RatePics5;
	}

	public String getServiceRate() {
		return ServiceRate;
	}

	public String getSubOrderID() {
		return SubOrderID;
	}

	public String getTradeID() {
		return TradeID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Ratings are held as strings and placed in the map unchanged; nothing here checks their
		// range or format, and null fields are left out.
		HashMap<String, Object> values = new HashMap<String, Object>();
		if (TradeID != null) {
			values.put("TradeID", TradeID.toString());
		}
		if (SubOrderID != null) {
			values.put("SubOrderID", SubOrderID.toString());
		}
		if (ProductRate != null) {
			values.put("ProductRate", ProductRate.toString());
		}
		if(ServiceRate != null){
			values.put("ServiceRate", ServiceRate.toString());
		}
		if (ExpressRate != null) {
			values.put("ExpressRate", ExpressRate.toString());
		}
		if (RateContext != null){
			values.put("RateContext", RateContext.toString());
		}
		if(RateIP != null){
			values.put("RateIP", RateIP.toString());
		}
		return values;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setExpressRate(String expressRate) {
		ExpressRate = expressRate;
	}

	public void setProductRate(String productRate) {
		ProductRate = productRate;
	}

	public void setRateContext(String rateContext) {
		RateContext = rateContext;
	}


	public void setRateIP(String rateIP) {
		RateIP = rateIP;
	}

	public void setRatePics1(File ratePics1) {
		RatePics1 = ratePics1;
	}

	public void setRatePics2(File ratePics2) {
		RatePics2 = ratePics2;
	}

	public void setRatePics3(File ratePics3) {
		RatePics3 = ratePics3;
	}

	public void setRatePics4(File ratePics4) {
		RatePics4 = ratePics4;
	}

	public void setRatePics5(File ratePics5) {
		RatePics5 = ratePics5;
	}

	public void setServiceRate(String serviceRate) {
		ServiceRate = serviceRate;
	}

	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}	
	
}
