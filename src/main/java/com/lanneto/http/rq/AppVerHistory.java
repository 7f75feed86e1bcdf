/*
 * Holds one app version record as a plain Serializable bean: a database ID, a platform code, a
 * numeric version, the update date and notes as text, and a download address. Each accessor only
 * reads or writes its own field, with no checks or conversion.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class AppVerHistory implements Serializable{
    /**
     * 数据库ID
     */
    private int ID;

    /**
     * 应用平台
     */
    private int AppPlatform;

    /**
     * 版本号
     */
    private double AppVer;

    /**
     * 更新时间
     */
    private String UpdatedDate;

    /**
     * 更新文字说明
     */
    private String UpdatedInfo;

    /**
     * 下载地址
     */
    private String DownloadUrl;

    public int getAppPlatform() {
        return AppPlatform;
    }

    /**
     * The version is a double, so versions compare as numbers: 1.10 is stored as 1.1 and ranks
     * below 1.2.
     */
    public double getAppVer() {
        return AppVer;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public int getID() {
        return ID;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public String getUpdatedInfo() {
        return UpdatedInfo;
    }

    public void setAppPlatform(int appPlatform) {
        AppPlatform = appPlatform;
    }

    public void setAppVer(double appVer) {
        AppVer = appVer;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public void setUpdatedInfo(String updatedInfo) {
        UpdatedInfo = updatedInfo;
    }
}
