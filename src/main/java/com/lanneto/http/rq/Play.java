/*
 * Holds one play entry as plain fields whose getters and setters store and return values
 * unchanged; PlaysSearchResponse carries a list of these.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Play implements Serializable {

    /**
     * DestinationID, ID and Plans are int, so a value never set reads as 0 rather than null, while
     * Grades is a Double and reads null instead.
     */
    private int DestinationID;
    private String DetailsValue;
    private Double Grades;
    private int ID;
    private String LanLat;
    private int Plans;
    private String PlayAbout;
    private String PlayAddr;
    private String PlayName;
    private String PlayNameEng;
    /**
     * The setter keeps the caller's list itself and the getter returns that same list, so edits
     * through either side are shared with this object.
     */
    private List<String> PlayPic;
    private String PlayTel;
    private String PlayTime;
    private String PlayTraffic;
    private String PlayTypes;

    public int getDestinationID() {
        return DestinationID;
    }

    public String getDetailsValue() {
        return DetailsValue;
    }

    /**
     * Because this returns the Double wrapper, unboxing the result into a double throws
     * NullPointerException when no grade was set.
     */
    public Double getGrades() {
        return Grades;
    }

    public int getID() {
        return ID;
    }

    public String getLanLat() {
        return LanLat;
    }

    /**
     * Plans is a single int here, unlike the List of Plan carried by PlansListGetResponse.
     */
    public int getPlans() {
        return Plans;
    }

    public String getPlayAbout() {
        return PlayAbout;
    }

    public String getPlayAddr() {
        return PlayAddr;
    }

    public String getPlayName() {
        return PlayName;
    }

    public String getPlayNameEng() {
        return PlayNameEng;
    }

    public List<String> getPlayPic() {
        return PlayPic;
    }

    public String getPlayTel() {
        return PlayTel;
    }

    public String getPlayTime() {
        return PlayTime;
    }

    public String getPlayTraffic() {
        return PlayTraffic;
    }

    public String getPlayTypes() {
        return PlayTypes;
    }

    public void setDestinationID(int destinationID) {
        DestinationID = destinationID;
    }

    public void setDetailsValue(String detailsValue) {
        DetailsValue = detailsValue;
    }

    public void setGrades(Double grades) {
        Grades = grades;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLanLat(String lanLat) {
        LanLat = lanLat;
    }

    public void setPlans(int plans) {
        Plans = plans;
    }

    public void setPlayAbout(String playAbout) {
        PlayAbout = playAbout;
    }

    public void setPlayAddr(String playAddr) {
        PlayAddr = playAddr;
    }

    public void setPlayName(String playName) {
        PlayName = playName;
    }

    public void setPlayNameEng(String playNameEng) {
        PlayNameEng = playNameEng;
    }

    public void setPlayPic(List<String> playPic) {
        PlayPic = playPic;
    }

    public void setPlayTel(String playTel) {
        PlayTel = playTel;
    }

    public void setPlayTime(String playTime) {
        PlayTime = playTime;
    }

    public void setPlayTraffic(String playTraffic) {
        PlayTraffic = playTraffic;
    }

    public void setPlayTypes(String playTypes) {
        PlayTypes = playTypes;
    }
}
