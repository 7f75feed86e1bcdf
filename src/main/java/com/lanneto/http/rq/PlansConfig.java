/*
 * Holds one plan configuration as plain fields, each with a getter and a setter, and none of them
 * checks its value; PlansConfigGetResponse carries one instance of it.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class PlansConfig implements Serializable {

    private int CanUploadPics;
    /**
     * The setter keeps the caller's array itself and the getter hands back that same array, so
     * changing its elements after either call changes what this object holds.
     */
    private String[] DetailsSetting;
    private int ID;
    private String PlanContextTitle;
    private int PlanType;

    public int getCanUploadPics() {
        return CanUploadPics;
    }

    public String[] getDetailsSetting() {
        return DetailsSetting;
    }

    public int getID() {
        return ID;
    }

    public String getPlanContextTitle() {
        return PlanContextTitle;
    }

    public int getPlanType() {
        return PlanType;
    }

    public void setCanUploadPics(int canUploadPics) {
        CanUploadPics = canUploadPics;
    }

    public void setDetailsSetting(String[] detailsSetting) {
        DetailsSetting = detailsSetting;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPlanContextTitle(String planContextTitle) {
        PlanContextTitle = planContextTitle;
    }

    public void setPlanType(int planType) {
        PlanType = planType;
    }
}
