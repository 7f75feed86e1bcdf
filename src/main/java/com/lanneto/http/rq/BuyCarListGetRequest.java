/*
 * Builds the parameters for API.Trades.BuyCarListGet, whose reply BuyCarListGetResponse wraps a
 * BuyCar. It mirrors BuyCarItemAddRequest with plural field names: seven strings, each copied by
 * getValue into the map under its own name only when non-null, plus files from AddFiles exposed
 * through getFile. Each field is a single string rather than a list, so several values must
 * already be packed into one string by the caller; no splitting or joining happens here.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarListGetRequest implements RequestInterface<BuyCarListGetResponse>{

	private static final String METHOD = "API.Trades.BuyCarListGet";
	private String ProductIDs;
	private String SkuNames;
	private String Nums;
	private String LeasesProps;
	private String ExpressSupports;
	private String ExpressSupportValues;
	private String TieIDs;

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
		// With the no-argument constructor and no setters called, every field is null and the map
		// comes back empty, so the call carries no parameters.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		if (ProductIDs != null) {
			hashMap.put("ProductIDs", ProductIDs.toString());
		}
		if (SkuNames != null) {
			hashMap.put("SkuNames", SkuNames.toString());
		}
		if (Nums != null) {
			hashMap.put("Nums", Nums.toString());
		}
		if (LeasesProps != null) {
			hashMap.put("LeasesProps", LeasesProps.toString());
		}
		if (ExpressSupports != null) {
			hashMap.put("ExpressSupports", ExpressSupports.toString());
		}
		if (ExpressSupportValues != null) {
			hashMap.put("ExpressSupportValues", ExpressSupportValues.toString());
		}
		if (TieIDs != null) {
			hashMap.put("TieIDs", TieIDs.toString());
		}
		return hashMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public BuyCarListGetRequest() {
		super();
	}

	/**
	 * Arguments follow the same order as the BuyCarItemAddRequest constructor, and each is stored
	 * as given, including empty strings.
	 */
	public BuyCarListGetRequest(String ProductIDs, String SkuNames, String Nums,
			String LeasesProps, String ExpressSupports,
			String ExpressSupportValues, String TieIDs) {
		super();
		this.ProductIDs = ProductIDs;
		this.SkuNames = SkuNames;
		this.Nums = Nums;
		this.LeasesProps = LeasesProps;
		this.ExpressSupports = ExpressSupports;
		this.ExpressSupportValues = ExpressSupportValues;
		this.TieIDs = TieIDs;
	}

	public String getProductIDs() {
		return ProductIDs;
	}

	public void setProductIDs(String ProductIDs) {
		this.ProductIDs = ProductIDs;
	}

	public String getSkuNames() {
		return SkuNames;
	}

	public void setSkuNames(String SkuNames) {
		this.SkuNames = SkuNames;
	}

	public String getNums() {
		return Nums;
	}

	public void setNums(String Nums) {
		this.Nums = Nums;
	}

	public String getLeasesProps() {
		return LeasesProps;
	}

	public void setLeasesProps(String LeasesProps) {
		this.LeasesProps = LeasesProps;
	}

	public String getExpressSupports() {
		return ExpressSupports;
	}

	public void setExpressSupports(String ExpressSupports) {
		this.ExpressSupports = ExpressSupports;
	}

	public String getExpressSupportValues() {
		return ExpressSupportValues;
	}

	public void setExpressSupportValues(String ExpressSupportValues) {
		this.ExpressSupportValues = ExpressSupportValues;
	}

	public String getTieIDs() {
		return TieIDs;
	}

	public void setTieIDs(String TieIDs) {
		this.TieIDs = TieIDs;
	}
	
	
}
