/*
 * Serializable holder for one logistics record: express ids, number, name, status and type, times
 * as strings, and the trade id. It also holds nested lists of ExpressDetails, SubOrder and
 * SubRefund. Setters store the list reference they are given and getters return it, so the caller
 * and this object share one list. Any list never set reads as null, not empty.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Logistics implements Serializable {
    private int CreateWith;
    /**
     * Created and EndTime are plain strings; no date parsing or ordering check is done here.
     */
    private String Created;
    private String EndContent;
    private String EndTime;
    /**
     * Stored as given; the code never copies or checks this list, so it may be null or empty.
     */
    private List<ExpressDetails> ExpressDetailsList;
    private int ExpressID;
    private String ExpressName;
    private String ExpressNo;
    /**
     * ExpressStatus and ExpressType are primitive ints and read as 0 when never set, so an unset
     * value cannot be told apart from a real 0.
     */
    private int ExpressStatus;


    private int ExpressType;

    /**
     * Shares the rules of the other lists here: the same reference goes in and comes out, and it
     * is null until set.
     */
    private List<SubOrder> SubOrders;

    private List<SubRefund> SubRefunds;

    /**
     * A string here, matching the string TradeID that LogisticsListGetRequest sends.
     */
    private String TradeID;

    public int getCreateWith() {
        return CreateWith;
    }

    public String getCreated() {
        return Created;
    }

    public String getEndContent() {
        return EndContent;
    }

    public String getEndTime() {
        return EndTime;
    }

    public List<ExpressDetails> getExpressDetailsList() {
        return ExpressDetailsList;
    }

    public int getExpressID() {
        return ExpressID;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public int getExpressStatus() {
        return ExpressStatus;
    }

    public int getExpressType() {
        return ExpressType;
    }

    public List<SubOrder> getSubOrders() {
        return SubOrders;
    }

    public List<SubRefund> getSubRefunds() {
        return SubRefunds;
    }

    public String getTradeID() {
        return TradeID;
    }

    public void setCreateWith(int createWith) {
        CreateWith = createWith;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public void setEndContent(String endContent) {
        EndContent = endContent;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setExpressDetailsList(List<ExpressDetails> expressDetailsList) {
        ExpressDetailsList = expressDetailsList;
    }

    public void setExpressID(int expressID) {
        ExpressID = expressID;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setExpressStatus(int expressStatus) {
        ExpressStatus = expressStatus;
    }

    public void setExpressType(int expressType) {
        ExpressType = expressType;
    }

    public void setSubOrders(List<SubOrder> subOrders) {
        SubOrders = subOrders;
    }

    public void setSubRefunds(List<SubRefund> subRefunds) {
        SubRefunds = subRefunds;
    }

    public void setTradeID(String tradeID) {
        TradeID = tradeID;
    }
}
