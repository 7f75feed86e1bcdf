/*
 * Serializable record of one guide entry, holding its name, description, destination ID, creation
 * time as text, a TOPID, an ordering value and its own ID. SubFingers holds further Finger
 * objects, so entries can nest into a tree of any depth. FingersSearchResponse holds the top-level
 * list. Each field has a plain getter and setter with no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Finger implements Serializable {
    private String CreateTime;

    /**
     * 创建时间
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    private int DestinationID;

    /**
     * 目的地ID
     */
    public int getDestinationID() {
        return DestinationID;
    }

    public void setDestinationID(int destinationID) {
        DestinationID = destinationID;
    }

    private String FingerDesc;

    /**
     * 攻略介绍
     */
    public String getFingerDesc() {
        return FingerDesc;
    }

    public void setFingerDesc(String fingerDesc) {
        FingerDesc = fingerDesc;
    }

    private String FingerName;

    /**
     * 攻略名称
     */
    public String getFingerName() {
        return FingerName;
    }

    public void setFingerName(String fingerName) {
        FingerName = fingerName;
    }

    private int ID;

    /**
     * ID
     */
    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    /**
     * A boxed Double, so a missing order value reads null instead of 0.0; code that sorts on it
     * must handle null.
     */
    private Double OrderValue;

    /**
     * 排序
     */
    public Double getOrderValue() {
        return OrderValue;
    }

    public void setOrderValue(Double orderValue) {
        OrderValue = orderValue;
    }

    /**
     * Null until set, so walking the tree needs a null check at each level.
     */
    private List<Finger> SubFingers;

    /**
     * 子攻略列表
     */
    public List<Finger> getSubFingers() {
        return SubFingers;
    }

    public void setSubFingers(List<Finger> subFingers) {
        SubFingers = subFingers;
    }

    private int TOPID;

    /**
     * TOPID
     */
    public int getTOPID() {
        return TOPID;
    }

    public void setTOPID(int tOPID) {
        TOPID = tOPID;
    }
}
