/*
 * Maps one shopping-cart row of the DB_BuyCarInfo table to an object that the xUtils database
 * layer reads and writes through the @Column names. Every field except id is a String, so
 * quantities and flags come out as text, and callers must parse them before doing arithmetic. The
 * class has no logic of its own: the constructors, getters and setters only copy values, and
 * toString prints all eight columns.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 购物车信息
 */
@Table(name = "DB_BuyCarInfo")
public class DBBuyCarInfo {

    @Column(column = "id")
    private int id;
    @Column(column = "ProductID")
    private String ProductID;
    @Column(column = "SkuName")
    private String SkuName;
    /**
     * Quantity is kept as text, so joining "2" and "3" as strings gives "23"; convert with
     * Integer.parseInt before adding.
     */
    @Column(column = "Num")
    private String Num;
    @Column(column = "LeasesProps")
    private String LeasesProps;
    @Column(column = "ExpressSupport")
    private String ExpressSupport;
    @Column(column = "ExpressSupportValue")
    private String ExpressSupportValue;
    @Column(column = "Ties")
    private String Ties;


    /**
     * Leaves every field at its default: id is 0 and each String is null.
     */
    public  DBBuyCarInfo(){}
    /**
     * Arguments map to fields in declaration order, id first and ties last; the lower-case skuname
     * and ties still go to SkuName and Ties.
     */
    public DBBuyCarInfo(int id, String productID,String skuname, String num, String leasesProps,
                        String expressSupport, String expressSupportValue,String ties) {
        this.id=id;
        ProductID = productID;
        SkuName=skuname;
        Num = num;
        LeasesProps = leasesProps;
        ExpressSupport = expressSupport;
        ExpressSupportValue = expressSupportValue;
        Ties=ties;
    }

    public String getExpressSupport() {
        return ExpressSupport;
    }

    public String getExpressSupportValue() {
        return ExpressSupportValue;
    }

    public int getId() {
        return id;
    }

    public String getLeasesProps() {
        return LeasesProps;
    }

    public String getNum() {
        return Num;
    }

    public String getProductID() {
        return ProductID;
    }

    public String getSkuName() {
        return SkuName;
    }

    public String getTies() {
        return Ties;
    }

    public void setExpressSupport(String expressSupport) {
        ExpressSupport = expressSupport;
    }

    public void setExpressSupportValue(String expressSupportValue) {
        ExpressSupportValue = expressSupportValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeasesProps(String leasesProps) {
        LeasesProps = leasesProps;
    }

    public void setNum(String num) {
        Num = num;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public void setTies(String ties) {
        Ties = ties;
    }

    @Override
    public String toString() {
        return "DBBuyCarInfo [id=" + id + ", ProductID=" + ProductID
                + ", SkuName=" + SkuName + ", Num=" + Num
                + ", LeasesProps=" + LeasesProps + ", ExpressSupport="
                + ExpressSupport + ", ExpressSupportValue="
                + ExpressSupportValue + ", Ties=" + Ties
                + "]";
    }


}
