/*
 * Bundles one travel note's forum ID, topic, time, location, cover image reference and its
 * TravelsPreInfo entry into one object; everything except the nested entry is a String. Unlike
 * TravelsPreInfo, it does not implement Serializable.
 */
package com.ralnodex.lanneto.entity;

/**
 * 数据库旅行笔记对应
 */
public class TravelsAllInfo {
    private String ForumID;   //ID
    private TravelsPreInfo noteinfo; //笔墨
    private String Topical; //话题
    private String time;     //添加时间
    private String location; //游记地址
    private String SurfaceImage;   //封面图片

    public TravelsAllInfo() {
    }

    public TravelsAllInfo(String forumID, TravelsPreInfo noteinfo,
                          String topical, String time, String location, String surfaceImage) {
        ForumID = forumID;
        this.noteinfo = noteinfo;
        Topical = topical;
        this.time = time;
        this.location = location;
        SurfaceImage = surfaceImage;
    }

    /**
     * Returns ForumID; the accessor is named getId although the field is ForumID.
     */
    public String getId() {
        return ForumID;
    }

    public String getLocation() {
        return location;
    }

    public TravelsPreInfo getNoteinfo() {
        return noteinfo;
    }

    public String getSurfaceImage() {
        return SurfaceImage;
    }

    public String getTime() {
        return time;
    }

    public String getTopical() {
        return Topical;
    }

    /**
     * Writes ForumID, mirroring getId.
     */
    public void setId(String forumID) {
        ForumID = forumID;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNoteinfo(TravelsPreInfo noteinfo) {
        this.noteinfo = noteinfo;
    }

    public void setSurfaceImage(String surfaceImage) {
        SurfaceImage = surfaceImage;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTopical(String topical) {
        Topical = topical;
    }

    @Override
    public String toString() {
        // noteinfo is expanded by TravelsPreInfo.toString, so the output also lists that entry's
        // file and recording fields; a null noteinfo prints as "null".
        return "TravelsAllInfo [ForumID=" + ForumID + ", noteinfo="
                + noteinfo + ", Topical=" + Topical + ", time=" + time
                + ", location=" + location + ", SurfaceImage=" + SurfaceImage
                + "]";
    }
}
