/*
 * Builds parameters for the API.Trades.BuyCarUpdate call from seven String fields; most have
 * plural names, yet each is a single String. getValue puts each non-null field into a fresh map
 * under its own name, and getFile returns the map that AddFiles fills. Nothing here splits these
 * Strings or checks that they agree with one another in length or order; each passes into the map
 * as written.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarUpdateRequest implements RequestInterface<BuyCarUpdateResponse> {
	private static final String METHOD = "API.Trades.BuyCarUpdate";

	private HashMap<String, File> files = new HashMap<String, File>();// 文件集

	/**
	* 批量修改
	*/
	private String ProductIDs;

	/**
	* 批量修改
	*/
	private String SkuNames;

	/**
	* 批量修改
	*/
	private String Nums;

	/**
	* 该属性用于设置商品的租期
	*/
	private String LeasesProps;

	/**
	* 批量修改
	*/
	private String ExpressSupports;

	/**
	* 批量修改
	*/
	private String ExpressSupportValues;

	/**
	* 批量修改
	*/
	private String TieIDs;

	/**
	 * 构造无参数方法
	 */
	public BuyCarUpdateRequest() {
		super();
	}

	/**
	 * 构造初始化参数方法
	 */
	public BuyCarUpdateRequest(String ProductIDs,String SkuNames,String Nums,String LeasesProps,String ExpressSupports,String ExpressSupportValues,String TieIDs) {
		// Parameters are stored positionally with no checks. LeasesProps sits fourth, between Nums
		// and ExpressSupports, so argument order must match the declaration.
		this.ProductIDs = ProductIDs;
		this.SkuNames = SkuNames;
		this.Nums = Nums;
		this.LeasesProps = LeasesProps;
		this.ExpressSupports = ExpressSupports;
		this.ExpressSupportValues = ExpressSupportValues;
		this.TieIDs = TieIDs;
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
		// The map gets one entry per non-null field. For example, setting only ProductIDs and Nums
		// yields a two-entry map with the keys ProductIDs and Nums.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(ProductIDs != null){
			map.put("ProductIDs", ProductIDs.toString());
		}
		if(SkuNames != null){
			map.put("SkuNames", SkuNames.toString());
		}
		if(Nums != null){
			map.put("Nums", Nums.toString());
		}
		if(LeasesProps != null){
			map.put("LeasesProps", LeasesProps.toString());
		}
		if(ExpressSupports != null){
			map.put("ExpressSupports", ExpressSupports.toString());
		}
		if(ExpressSupportValues != null){
			map.put("ExpressSupportValues", ExpressSupportValues.toString());
		}
		if(TieIDs != null){
			map.put("TieIDs", TieIDs.toString());
		}
		return map;
	}

	/**
	 * 实现接口，返回请求中的文件索引文件名
	 */
	public HashMap<String, File> getFile() {
		// Returns the map held by this instance, so later AddFiles calls show through it.
		return files;
	}

	/** 添加文件数据 */
	public void AddFiles(String name, File value) {
		// HashMap.put keeps only the last File under a given name.
		files.put(name, value);
	}
	/**
	 * 返回批量修改
	 */
	public String getProductIDs() {
		return ProductIDs;
	}

	/**
	 * 修改批量修改
	 */
	public void setProductIDs(String ProductIDs) {
		this.ProductIDs = ProductIDs;
	}

	/**
	 * 返回批量修改
	 */
	public String getSkuNames() {
		return SkuNames;
	}

	/**
	 * 修改批量修改
	 */
	public void setSkuNames(String SkuNames) {
		this.SkuNames = SkuNames;
	}

	/**
	 * 返回批量修改
	 */
	public String getNums() {
		return Nums;
	}

	/**
	 * 修改批量修改
	 */
	public void setNums(String Nums) {
		this.Nums = Nums;
	}

	/**
	 * 返回商品的租期
	 */
	public String getLeasesProps() {
		return LeasesProps;
	}

	/**
	 * 修改商品的租期
	 */
	public void setLeasesProps(String LeasesProps) {
		this.LeasesProps = LeasesProps;
	}

	/**
	 * 返回批量修改
	 */
	public String getExpressSupports() {
		return ExpressSupports;
	}

	/**
	 * 修改批量修改
	 */
	public void setExpressSupports(String ExpressSupports) {
		this.ExpressSupports = ExpressSupports;
	}

	/**
	 * 返回批量修改
	 */
	public String getExpressSupportValues() {
		return ExpressSupportValues;
	}

	/**
	 * 修改批量修改
	 */
	public void setExpressSupportValues(String ExpressSupportValues) {
		this.ExpressSupportValues = ExpressSupportValues;
	}

	/**
	 * 返回批量修改
	 */
	public String getTieIDs() {
		return TieIDs;
	}

	/**
	 * 修改批量修改
	 */
	public void setTieIDs(String TieIDs) {
		this.TieIDs = TieIDs;
	}

}
