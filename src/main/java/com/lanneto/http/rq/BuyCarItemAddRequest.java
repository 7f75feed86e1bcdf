/*
 * Builds the parameters for the API.Trades.BuyCarItemAdd call. All seven inputs are held as
 * strings; getValue copies each non-null one into a new map keyed by the exact field name, so only
 * what the caller set is sent, and method supplies the remote name. Files queued with AddFiles
 * travel separately through getFile. The seven-argument constructor sets every field at once,
 * while the no-argument one leaves them all null for the setters.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarItemAddRequest implements RequestInterface<BuyCarItemAddResponse> {

	private static final String METHOD = "API.Trades.BuyCarItemAdd";
	private String ProductID;
	private String SkuName;
	private String Num;
	private String LeasesProp;
	private String ExpressSupport;
	private String ExpressSupportValue;
	private String TieID;

	private HashMap<String, File> files = new HashMap<String, File>();

	public void AddFiles(String fileName, File f) {
		files.put(fileName, f);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Keys match the field names case for case: ProductID "12" and Num "2" with all else null
		// gives {ProductID=12, Num=2}. An empty string is still sent; only null is skipped.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		if (ProductID != null) {
			hashMap.put("ProductID", ProductID.toString());
		}
		if (SkuName != null) {
			hashMap.put("SkuName", SkuName.toString());
		}
		if (Num != null) {
			hashMap.put("Num", Num.toString());
		}
		if (LeasesProp != null) {
			hashMap.put("LeasesProp", LeasesProp.toString());
		}
		if (ExpressSupport != null) {
			hashMap.put("ExpressSupport", ExpressSupport.toString());
		}
		if (ExpressSupportValue != null) {
			hashMap.put("ExpressSupportValue", ExpressSupportValue.toString());
		}
		if (TieID != null) {
			hashMap.put("TieID", TieID.toString());
		}
		return hashMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	/**
	 * Every argument is a String, so swapping two of them still compiles but sends each value
	 * under the other's key.
	 */
	public BuyCarItemAddRequest(String ProductID, String SkuName, String Num,
			String LeasesProp, String ExpressSupport,
			String ExpressSupportValue, String TieID) {
		super();
		this.ProductID = ProductID;
		this.SkuName = SkuName;
		this.Num = Num;
		this.LeasesProp = LeasesProp;
		this.ExpressSupport = ExpressSupport;
		this.ExpressSupportValue = ExpressSupportValue;
		this.TieID = TieID;
	}

	public BuyCarItemAddRequest() {
		super();
	}

	public String getProductID() {
		return ProductID;
	}

	public void setProductID(String ProductID) {
		this.ProductID = ProductID;
	}

	public String getSkuName() {
		return SkuName;
	}

	public void setSkuName(String SkuName) {
		this.SkuName = SkuName;
	}

	public String getNum() {
		return Num;
	}

	public void setNum(String Num) {
		this.Num = Num;
	}

	public String getLeasesProp() {
		return LeasesProp;
	}

	public void setLeasesProp(String LeasesProp) {
		this.LeasesProp = LeasesProp;
	}

	public String getExpressSupport() {
		return ExpressSupport;
	}

	public void setExpressSupport(String ExpressSupport) {
		this.ExpressSupport = ExpressSupport;
	}

	public String getExpressSupportValue() {
		return ExpressSupportValue;
	}

	public void setExpressSupportValue(String ExpressSupportValue) {
		this.ExpressSupportValue = ExpressSupportValue;
	}

	public String getTieID() {
		return TieID;
	}

	public void setTieID(String TieID) {
		this.TieID = TieID;
	}

}
