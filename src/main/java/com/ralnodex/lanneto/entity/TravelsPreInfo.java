/*
 * Holds one travel-note entry in memory: text, photo time, coordinates and spot name, with the
 * photo and recording held as File objects, plus a position and a seconds count tied to the
 * recording. The class is Serializable and File is serializable, so an entry can be written whole
 * by Java serialization. Nothing here checks that the files exist.
 */
package com.ralnodex.lanneto.entity;

import java.io.File;
import java.io.Serializable;

/**
 * 数据库游记信息对应
 */
public class TravelsPreInfo implements Serializable{

    private int TrevalNodesID;//游记编号

    private String noteText;//笔墨文本
    private File SoundRecording;//录音文件
    private String recordpath;//用于判断录音文件存不存在
    private String photoTime;//拍照时间
    private String LanLat;//经纬度
    private String SpotName;//景点名称
    private File Pic;//照片文件
    private int position;//保存录音的时候 用来识别
    /**
     * The seconds count is a String, so parse it before any arithmetic.
     */
    private String SoundSecondstime;//录音秒数

    public TravelsPreInfo() {
    }

    /**
     * The parameter order differs from the field order. Position comes right after lanLat,
     * followed by spotName, pic and soundSecondstime, with recordpath last. So new
     * TravelsPreInfo(1, "text", rec, "t", "ll", 3, "spot", pic, "12", "/path") sets position to 3
     * and recordpath to "/path".
     */
    public TravelsPreInfo(int trevalNodesID, String noteText,
                          File soundRecording, String photoTime, String lanLat, int position,
                          String spotName, File pic, String soundSecondstime,
                          String recordpath) {
        TrevalNodesID = trevalNodesID;
        this.noteText = noteText;
        SoundRecording = soundRecording;
        this.photoTime = photoTime;
        LanLat = lanLat;
        this.position = position;
        SpotName = spotName;
        Pic = pic;
        SoundSecondstime = soundSecondstime;
        this.recordpath = recordpath;
    }
    public String getLanLat() {
        return LanLat;
    }

    public String getNoteText() {
        return noteText;
    }

    public String getPhotoTime() {
        return photoTime;
    }

    public File getPic() {
        return Pic;
    }

    public int getPosition() {
        return position;
    }

    public String getRecordpath() {
        return recordpath;
    }

    public File getSoundRecording() {
        return SoundRecording;
    }

    public String getSoundSecondstime() {
        return SoundSecondstime;
    }

    public String getSpotName() {
        return SpotName;
    }

    public int getTrevalNodesID() {
        return TrevalNodesID;
    }

    public void setLanLat(String lanLat) {
        LanLat = lanLat;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public void setPhotoTime(String photoTime) {
        this.photoTime = photoTime;
    }

    public void setPic(File pic) {
        Pic = pic;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecordpath(String recordpath) {
        this.recordpath = recordpath;
    }

    public void setSoundRecording(File soundRecording) {
        SoundRecording = soundRecording;
    }

    public void setSoundSecondstime(String soundSecondstime) {
        SoundSecondstime = soundSecondstime;
    }

    public void setSpotName(String spotName) {
        SpotName = spotName;
    }

    public void setTrevalNodesID(int trevalNodesID) {
        TrevalNodesID = trevalNodesID;
    }

    @Override
    public String toString() {
        // File fields print through File.toString, which gives the path, not the file contents.
        return "TravelsPreInfo [TrevalNodesID=" + TrevalNodesID
                + ", noteText=" + noteText + ", SoundRecording="
                + SoundRecording + ", photoTime=" + photoTime + ", LanLat="
                + LanLat + ", position=" + position + ", SpotName=" + SpotName
                + ", Pic=" + Pic + ", SoundSecondstime=" + SoundSecondstime
                + ", recordpath=" + recordpath + "]";
    }
}
