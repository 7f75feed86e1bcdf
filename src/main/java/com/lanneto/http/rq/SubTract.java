/*
 * Describes one deduction on an order: the amount SubTractMoneys, its type code, remark and time,
 * the admin ID, and the order identifiers SubOrderID and TradeID. SubTractsListGetResponse carries
 * a list of these. The class only stores values behind getters and setters and is Serializable.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 *  订单扣费项
 */
public class SubTract implements Serializable {

    private int ID;
    private int Num;
    private String SubOrderID;
    private int SubTractAdminID;
    /**
     * This is a boxed Double, so an unset amount is null rather than 0.
     */
    private Double SubTractMoneys;
    private String SubTractRemark;
    /**
     * The time is kept as the raw String given to the setter, with no parsing or format check
     * here.
     */
    private String SubTractTime;
    private int SubTractType;
    private String TradeID;
    /**
     * The SubOrder object and SubOrderID are set by separate setters, and nothing here keeps them
     * consistent, so either may be set without the other.
     */
    private SubOrder subOrder;

    public int getID() {
        return ID;
    }

    public int getNum() {
        return Num;
    }

    public SubOrder getSubOrder() {
        return subOrder;
    }

    public String getSubOrderID() {
        return SubOrderID;
    }

    public int getSubTractAdminID() {
        return SubTractAdminID;
    }

    public Double getSubTractMoneys() {
        return SubTractMoneys;
    }

    public String getSubTractRemark() {
        return SubTractRemark;
    }

    public String getSubTractTime() {
        return SubTractTime;
    }

    public int getSubTractType() {
        return SubTractType;
    }

    public String getTradeID() {
        return TradeID;
    }

    public void setID(int aID) {
        this.ID = aID;
    }

    public void setNum(int aNum) {
        this.Num = aNum;
    }

    public void setSubOrder(SubOrder aSubOrder) {
        this.subOrder = aSubOrder;
    }

    public void setSubOrderID(String aSubOrderID) {
        this.SubOrderID = aSubOrderID;
    }

    public void setSubTractAdminID(int aSubTractAdminID) {
        this.SubTractAdminID = aSubTractAdminID;
    }

    public void setSubTractMoneys(Double aSubTractMoneys) {
        this.SubTractMoneys = aSubTractMoneys;
    }

    public void setSubTractRemark(String aSubTractRemark) {
        this.SubTractRemark = aSubTractRemark;
    }

    public void setSubTractTime(String aSubTractTime) {
        this.SubTractTime = aSubTractTime;
    }

    public void setSubTractType(int aSubTractType) {
        this.SubTractType = aSubTractType;
    }

    public void setTradeID(String aTradeID) {
        this.TradeID = aTradeID;
    }
}
