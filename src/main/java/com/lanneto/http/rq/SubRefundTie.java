/*
 * Holds one line of a refund: the RefundID and SubOrderID it belongs to, the TieID, TieName and
 * TiePic, the counts TieNum and RealExitNum, and the money values TiePrice and Totals_fee. The
 * class only stores values through plain getters and setters, and it implements Serializable so
 * instances can be written with Java serialization. Nothing here computes one field from another
 * or checks them against each other.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class SubRefundTie  implements Serializable{

    private int  ID;

    /**
     * The int fields read as 0 until set, so an unset count cannot be told apart from a real zero.
     */
    private int   RealExitNum;
    private String    RefundID;
    private String   SubOrderID;
    private int   TieID;
    private String   TieName;
    private int   TieNum;
    private String   TiePic;
    /**
     * TiePrice and Totals_fee are boxed and start as null, so unboxing an unset value into a
     * double throws NullPointerException.
     */
    private Double   TiePrice;
    private Double   Totals_fee;



    public int getID() {
        return this.ID;
    }

    public int getRealExitNum() {
        return this.RealExitNum;
    }

    public String getRefundID() {
        return this.RefundID;
    }

    public String getSubOrderID() {
        return this.SubOrderID;
    }

    public int getTieID() {
        return this.TieID;
    }

    public String getTieName() {
        return this.TieName;
    }

    public int getTieNum() {
        return this.TieNum;
    }

    public String getTiePic() {
        return this.TiePic;
    }

    public Double getTiePrice() {
        return this.TiePrice;
    }

    public Double getTotals_fee() {
        return this.Totals_fee;
    }

    public void setID(int aID) {
        this.ID = aID;
    }

    public void setRealExitNum(int aRealExitNum) {
        this.RealExitNum = aRealExitNum;
    }

    public void setRefundID(String aRefundID) {
        this.RefundID = aRefundID;
    }

    public void setSubOrderID(String aSubOrderID) {
        this.SubOrderID = aSubOrderID;
    }

    public void setTieID(int aTieID) {
        this.TieID = aTieID;
    }

    public void setTieName(String aTieName) {
        this.TieName = aTieName;
    }

    public void setTieNum(int aTieNum) {
        this.TieNum = aTieNum;
    }

    public void setTiePic(String aTiePic) {
        this.TiePic = aTiePic;
    }

    public void setTiePrice(Double aTiePrice) {
        this.TiePrice = aTiePrice;
    }

    public void setTotals_fee(Double aTotals_fee) {
        this.Totals_fee = aTotals_fee;
    }
}
