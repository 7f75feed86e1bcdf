/*
 * Builds the rating-add call named by METHOD: the sub-order ID, three scores, the text and the IP
 * go out as string parameters, and up to five picture files go out under fixed keys. Text
 * parameters come from getValue, which makes a fresh map each call, while pictures come from
 * getFile, which copies the five RatePics fields into the one files map that AddFiles also writes
 * to. All fields are optional; nulls are left out of both maps.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ProductRateAddRequest implements
		RequestInterface<ProductRateAddResponse> {

	private File RatePics_1;
	private File RatePics_2;
	private File RatePics_3;
	private File RatePics_4;
	private File RatePics_5;
	private String SubOrderID;
	private String ProductRate;
	private String ServiceRate;
	private String ExpressRate;
	private String RateContext;
	private String RateIP;
	
	private static final String METHOD="API.Products.ProductRateAdd"; 
	/**
	 * Shared by AddFiles and getFile and never cleared, so its entries build up over the life of
	 * the request.
	 */
	private HashMap<String, File> files=new HashMap<String, File>();


	public ProductRateAddRequest() {

	}

	/**
	 * Takes all eleven values in field order, the five files first; any of them may be null.
	 */
	public ProductRateAddRequest(File RatePics_1, File RatePics_2, File RatePics_3, File RatePics_4, File RatePics_5, String SubOrderID, String ProductRate, String ServiceRate, String ExpressRate, String RateContext, String RateIP) {

		this.RatePics_1 = RatePics_1;
		this.RatePics_2 = RatePics_2;
		this.RatePics_3 = RatePics_3;
		this.RatePics_4 = RatePics_4;
		this.RatePics_5 = RatePics_5;
		this.SubOrderID = SubOrderID;
		this.ProductRate = ProductRate;
		this.ServiceRate = ServiceRate;
		this.ExpressRate = ExpressRate;
		this.RateContext = RateContext;
		this.RateIP = RateIP;

	}

    public void AddFiles(String TName,File file){
        files.put(TName,file);
    }

	public String getExpressRate() {
		return ExpressRate;
	}

    @Override
    public HashMap<String, File> getFile() {
        // Runs on each call, after any AddFiles entries, so a set RatePics_1 overwrites an
        // AddFiles entry keyed "RatePics_1"; a field set back to null later does not remove the
        // entry put by an earlier call. Example: setRatePics_2(f), getFile(), setRatePics_2(null),
        // getFile() still returns f under "RatePics_2".
        if (RatePics_1!=null) {files.put("RatePics_1",RatePics_1);}
		if (RatePics_2!=null) {files.put("RatePics_2",RatePics_2);}
		if (RatePics_3!=null) {files.put("RatePics_3",RatePics_3);}
		if (RatePics_4!=null) {files.put("RatePics_4",RatePics_4);}
		if (RatePics_5!=null) {files.put("RatePics_5",RatePics_5);}
        return files;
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

	public File getRatePics_1() {
		return RatePics_1;
	}

	public File getRatePics_2() {
		return RatePics_2;
	}

	public File getRatePics_3() {
		return RatePics_3;
	}

	public File getRatePics_4() {
		return RatePics_4;
	}

	public File getRatePics_5() {
		return RatePics_5;
	}

	
	public String getServiceRate() {
		return ServiceRate;
	}

	public String getSubOrderID() {
		return SubOrderID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String,Object> value=new HashMap<String,Object>();
		
		// Each score and ID is a String here, so the caller formats the number; a null field is
		// skipped and an empty string is sent as is.
		if (SubOrderID!=null) {value.put("SubOrderID", SubOrderID.toString());}
		if (ProductRate!=null) {value.put("ProductRate", ProductRate.toString());}
		if (ServiceRate!=null) {value.put("ServiceRate", ServiceRate.toString());}
		if (ExpressRate!=null) {value.put("ExpressRate", ExpressRate.toString());}
		if (RateContext!=null) {value.put("RateContext", RateContext.toString());}
		if (RateIP!=null) {value.put("RateIP", RateIP.toString());}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setExpressRate(String ExpressRate) {
		this.ExpressRate = ExpressRate;
	}


	public void setProductRate(String ProductRate) {
		this.ProductRate = ProductRate;
	}

	public void setRateContext(String RateContext) {
		this.RateContext = RateContext;
	}

	public void setRateIP(String RateIP) {
		this.RateIP = RateIP;
	}

	public void setRatePics_1(File RatePics_1) {
		this.RatePics_1 = RatePics_1;
	}

	public void setRatePics_2(File RatePics_2) {
		this.RatePics_2 = RatePics_2;
	}

	public void setRatePics_3(File RatePics_3) {
		this.RatePics_3 = RatePics_3;
	}

	public void setRatePics_4(File RatePics_4) {
		this.RatePics_4 = RatePics_4;
	}

	public void setRatePics_5(File RatePics_5) {
		this.RatePics_5 = RatePics_5;
	}

	public void setServiceRate(String ServiceRate) {
		this.ServiceRate = ServiceRate;
	}

	public void setSubOrderID(String SubOrderID) {
		this.SubOrderID = SubOrderID;
	}
	
}
