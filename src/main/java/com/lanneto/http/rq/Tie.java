/*
 * Serializable data record with getters and setters and no logic: the price is a nullable Double,
 * times are unparsed strings, and int fields read 0 when never set.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * The serial version ID is computed by the JVM from the class shape, so adding, removing or
 * renaming a field makes instances serialized earlier fail to deserialize.
 */
public class Tie implements Serializable{
	/**
	 * Start and end times stay raw strings; nothing here parses them or checks that StartTime
	 * comes before EndTime.
	 */
	private String EndTime;
	private int ID;
	private int IsSyncAdd;
	private String ProductDesc;
	private String ProductName;
	private String ProductPic;
	/**
	 * An unset price is null, so auto-unboxing it to double throws NullPointerException.
	 */
	private Double ProductPrice;
	private int ProductStock;
	private String StartTime;
	private String TieName;
	private int TieType;
	public String getEndTime() {
		return EndTime;
	}
	public int getID() {
		return ID;
	}
	public int getIsSyncAdd() {
		return IsSyncAdd;
	}
	public String getProductDesc() {
		return ProductDesc;
	}
	public String getProductName() {
		return ProductName;
	}
	public String getProductPic() {
		return ProductPic;
	}
	public Double getProductPrice() {
		return ProductPrice;
	}
	public int getProductStock() {
		return ProductStock;
	}
	public String getStartTime() {
		return StartTime;
	}
	public String getTieName() {
		return TieName;
	}
	public int getTieType() {
		return TieType;
	}
	public void setEndTime(String EndTime) {
		this.EndTime = EndTime;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setIsSyncAdd(int IsSyncAdd) {
		this.IsSyncAdd = IsSyncAdd;
	}
	public void setProductDesc(String ProductDesc) {
		this.ProductDesc = ProductDesc;
	}
	public void setProductName(String ProductName) {
		this.ProductName = ProductName;
	}
	public void setProductPic(String ProductPic) {
		this.ProductPic = ProductPic;
	}
	public void setProductPrice(Double ProductPrice) {
		this.ProductPrice = ProductPrice;
	}
	public void setProductStock(int ProductStock) {
		this.ProductStock = ProductStock;
	}
	public void setStartTime(String StartTime) {
		this.StartTime = StartTime;
	}
	public void setTieName(String TieName) {
		this.TieName = TieName;
	}
	public void setTieType(int TieType) {
		this.TieType = TieType;
	}
}
