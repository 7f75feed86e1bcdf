/*
 * Serializable data holder for one after-sales record. It combines ids, status and type codes,
 * amounts, button flags and free-text fields with nested lists of express details, logs,
 * sub-refunds and sub-refund gifts. Its getters and setters only read and write the fields; no
 * value is computed or checked.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Refund implements Serializable {
	
	
	
	/**
	 * Creation and modification times are stored as strings, with no parsing here.
	 */
	private String Created;
	/** 物流信息 */
	private List<TradeExpresses> ExpressInfos;
	/**
	 * Amounts use boxed Double, so an unset fee reads as null rather than 0.0, and unboxing it
	 * into a double throws NullPointerException.
	 */
	private Double foregift_fee;
	/** 是否有取消按钮 */
	private Boolean HasCancelLink;
	/** 是否有发货按钮 */
	private Boolean HasSendGoodsButton;
	/**
	 * ID and UserID are primitives, so they read 0 until set.
	 */
	private int ID;
	/** 修改时间 */
	private String Modified;
	/** 售后描述 */
	private String RefundDesc;
	/** 售后编号 */
	private String RefundID;
	/**
	 * Uses the same element type as RefundLogsListGetResponse, so a refund's log entries and a
	 * separately fetched log list share one model.
	 */
	private List<RefundLog> RefundLogs;
	private String RefundRemark;
	/** 售后状态 */
	private int RefundStatus;
	/** 售后类型 */
	private int RefundType;
	/** 退款金额 */
	private Double Refund_fee;
	/** 售后子赠品信息 */
	private List<SubRefundGive> SubRefundGives;
	/** 售后子订单信息 */
	private List<SubRefund> SubRefunds;
	/** 订单总金额 */
	private Double Total_fee;
	/** 订单编号 */
	private String TradeID;
	/** 用户编号 */
	private int UserID;
	
	
	
	
	public String getCreated() {
		return Created;
	}
	/** 物流信息 */
	public List<TradeExpresses> getExpressInfos() {
		return ExpressInfos;
	}
	public Double getForegift_fee() {
		return foregift_fee;
	}
	/** 是否有取消按钮 */
	public Boolean getHasCancelLink() {
		return HasCancelLink;
	}
	/** 是否有发货按钮 */
	public Boolean getHasSendGoodsButton() {
		return HasSendGoodsButton;
	}
	public int getID() {
		return ID;
	}
	/** 修改时间 */
	public String getModified() {
		return Modified;
	}
	/** 售后描述 */
	public String getRefundDesc() {
		return RefundDesc;
	}
	/** 售后编号 */
	public String getRefundID() {
		return RefundID;
	}
	public List<RefundLog> getRefundLogs() {
		return RefundLogs;
	}
	public String getRefundRemark() {
		return RefundRemark;
	}
	/** 售后状态 */
	public int getRefundStatus() {
		// Returns 0 when no status was set, because the field is a primitive int.
		return RefundStatus;
	}
	/** 售后类型 */
	public int getRefundType() {
		return RefundType;
	}
	/** 退款金额 */
	public Double getRefund_fee() {
		return Refund_fee;
	}
	/** 售后子赠品信息 */
	public List<SubRefundGive> getSubRefundGives() {
		return SubRefundGives;
	}
	/** 售后子订单信息 */
	public List<SubRefund> getSubRefunds() {
		return SubRefunds;
	}
	/** 订单总金额 */
	public Double getTotal_fee() {
		return Total_fee;
	}
	/** 订单编号 */
	public String getTradeID() {
		return TradeID;
	}
	/** 用户编号 */
	public int getUserID() {
		return UserID;
	}
	public void setCreated(String Created) {
		this.Created = Created;
	}
	/** 物流信息 */
	public void setExpressInfos(List<TradeExpresses> ExpressInfos) {
		this.ExpressInfos = ExpressInfos;
	}
	public void setForegift_fee(Double foregift_fee) {
		this.foregift_fee = foregift_fee;
	}
	/** 是否有取消按钮 */
	public void setHasCancelLink(Boolean HasCancelLink) {
		this.HasCancelLink = HasCancelLink;
	}
	/** 是否有发货按钮 */
	public void setHasSendGoodsButton(Boolean HasSendGoodsButton) {
		this.HasSendGoodsButton = HasSendGoodsButton;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	/** 修改时间 */
	public void setModified(String Modified) {
		this.Modified = Modified;
	}
	/** 售后描述 */
	public void setRefundDesc(String RefundDesc) {
		this.RefundDesc = RefundDesc;
	}
	/** 售后编号 */
	public void setRefundID(String RefundID) {
		this.RefundID = RefundID;
	}
	/**
	 * Stores the list reference it is given, so later changes the caller makes to that list show
	 * up through getRefundLogs.
	 */
	public void setRefundLogs(List<RefundLog> RefundLogs) {
		this.RefundLogs = RefundLogs;
	}
	public void setRefundRemark(String RefundRemark) {
		this.RefundRemark = RefundRemark;
	}
	/** 售后状态 */
	public void setRefundStatus(int RefundStatus) {
		this.RefundStatus = RefundStatus;
	}
	/** 售后类型 */
	public void setRefundType(int RefundType) {
		this.RefundType = RefundType;
	}
	/** 退款金额 */
	public void setRefund_fee(Double Refund_fee) {
		this.Refund_fee = Refund_fee;
	}
	/** 售后子赠品信息 */
	public void setSubRefundGives(List<SubRefundGive> SubRefundGives) {
		this.SubRefundGives = SubRefundGives;
	}
	/** 售后子订单信息 */
	public void setSubRefunds(List<SubRefund> SubRefunds) {
		this.SubRefunds = SubRefunds;
	}
	/** 订单总金额 */
	public void setTotal_fee(Double Total_fee) {
		this.Total_fee = Total_fee;
	}
	/** 订单编号 */
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}
	/** 用户编号 */
	public void setUserID(int UserID) {
		this.UserID = UserID;
	}

}
