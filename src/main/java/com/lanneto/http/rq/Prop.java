/*
 * Serializable bean describing one product property with its ID, name, title, values, sort order,
 * parameters, category IDs, status and a set of integer flags. Each accessor only reads or writes
 * the matching field, with no checks or conversion.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Prop implements Serializable {

	private int Abatements;
	/**
	 * CIDs is a single String, not a list, so any split into separate category IDs is left to the
	 * caller.
	 */
	private String CIDs;
	private int EditMode;
	/**
	 * The spelling hasAlaisName is used as is by its accessors, so renaming it would change the
	 * bean property name.
	 */
	private int hasAlaisName;
	private int ID;
	/**
	 * The Is... fields are ints, not booleans, so they keep whatever number the payload carries
	 * and read 0 when absent; compare them to numbers rather than treating them as true or false.
	 */
	private int IsColorProp;
	private int IsLeasesProp;
	private int IsLeasesRecviveProp;
	private int IsLeasesStat;
	private int IsSaleProp;
	private int LeasesMin;
	private int LeasesUtil;
	private String PropName;
	/**
	 * PropOrder is a Double and stays null when absent, unlike the int fields, which fall back to
	 * 0; sorting by it has to handle null.
	 */
	private Double PropOrder;
	private String PropParaments;
	//属性名称...如：颜色
	private String PropTitle;
	//属性值
	private String PropValues;
	private int Status;

	public int getAbatements() {
		return Abatements;
	}

	public String getCIDs() {
		return CIDs;
	}

	public int getEditMode() {
		return EditMode;
	}

	public int getHasAlaisName() {
		return hasAlaisName;
	}

	public int getID() {
		return ID;
	}

	public int getIsColorProp() {
		return IsColorProp;
	}

	public int getIsLeasesProp() {
		return IsLeasesProp;
	}

	public int getIsLeasesRecviveProp() {
		return IsLeasesRecviveProp;
	}

	public int getIsLeasesStat() {
		return IsLeasesStat;
	}

	public int getIsSaleProp() {
		return IsSaleProp;
	}

	public int getLeasesMin() {
		return LeasesMin;
	}

	public int getLeasesUtil() {
		return LeasesUtil;
	}

	public String getPropName() {
		return PropName;
	}

	public Double getPropOrder() {
		return PropOrder;
	}

	public String getPropParaments() {
		return PropParaments;
	}

	public String getPropTitle() {
		return PropTitle;
	}

	public String getPropValues() {
		return PropValues;
	}

	public int getStatus() {
		return Status;
	}

	public void setAbatements(int abatements) {
		Abatements = abatements;
	}

	public void setCIDs(String cIDs) {
		CIDs = cIDs;
	}

	public void setEditMode(int editMode) {
		EditMode = editMode;
	}

	public void setHasAlaisName(int hasAlaisName) {
		this.hasAlaisName = hasAlaisName;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setIsColorProp(int isColorProp) {
		IsColorProp = isColorProp;
	}

	public void setIsLeasesProp(int isLeasesProp) {
		IsLeasesProp = isLeasesProp;
	}

	public void setIsLeasesRecviveProp(int isLeasesRecviveProp) {
		IsLeasesRecviveProp = isLeasesRecviveProp;
	}

	public void setIsLeasesStat(int isLeasesStat) {
		IsLeasesStat = isLeasesStat;
	}

	public void setIsSaleProp(int isSaleProp) {
		IsSaleProp = isSaleProp;
	}

	public void setLeasesMin(int leasesMin) {
		LeasesMin = leasesMin;
	}

	public void setLeasesUtil(int leasesUtil) {
		LeasesUtil = leasesUtil;
	}

	public void setPropName(String propName) {
		PropName = propName;
	}

	public void setPropOrder(Double propOrder) {
		PropOrder = propOrder;
	}

	public void setPropParaments(String propParaments) {
		PropParaments = propParaments;
	}

	public void setPropTitle(String propTitle) {
		PropTitle = propTitle;
	}

	public void setPropValues(String propValues) {
		PropValues = propValues;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
