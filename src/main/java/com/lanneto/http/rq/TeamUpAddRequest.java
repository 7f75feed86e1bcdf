/*
 * Builds the API.TeamUp.TeamUpAdd call, which creates a group-up or, when TeamupID is given, edits
 * one, and whose reply is TeamUpAddResponse. Text fields go out through getValue() as a String
 * map, and the picture goes out through getFile(). Values come from the ten-argument constructor
 * or from the setters. Both paths write the same fields, and only non-null ones reach the request.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 *  发起或编辑组团
 */
public class TeamUpAddRequest implements RequestInterface<TeamUpAddResponse>  {
    private static final String METHOD = "API.TeamUp.TeamUpAdd";
    /**
     * This map is shared by AddFiles and getFile. Entries stay in it across calls until a later
     * put with the same key replaces them.
     */
    private HashMap<String, File> files = new HashMap<String, File>();
    /**
     * Only one File is held here, and more pictures can be added through AddFiles under other
     * keys.
     */
    private File TeamupPics;		//组团图片
    private String FromAddr;		//出发地
    private String DestinationID;		//目的地
    private Date StartTime;		//开始时间
    private String Days;		//天数
    private String Title;		//标题
    private String Desc;		//描述
    private String TeamupTags;		//组团标签
    private String TeamupID;		//编辑时的组团ID
    private String RemovePics;		//编辑时要删掉的图片地址

    public TeamUpAddRequest() {

    }
    /**
     * Arguments follow the field order, and any of them may be null to leave that parameter out of
     * the request.
     */
    public TeamUpAddRequest(File TeamupPics,String FromAddr,String DestinationID,Date StartTime,String Days,String Title,String Desc,String TeamupTags,String TeamupID,String RemovePics) {
        this.TeamupPics=TeamupPics;
        this.FromAddr=FromAddr;
        this.DestinationID=DestinationID;
        this.StartTime=StartTime;
        this.Days=Days;
        this.Title=Title;
        this.Desc=Desc;
        this.TeamupTags=TeamupTags;
        this.TeamupID=TeamupID;
        this.RemovePics=RemovePics;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Each non-null field becomes one entry keyed by its exact field name. Null fields are
        // skipped, so a request built with the no-argument constructor yields an empty map.
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (FromAddr != null) {
            values.put("FromAddr", FromAddr.toString());
        }
        if (DestinationID != null) {
            values.put("DestinationID", DestinationID.toString());
        }
        if (StartTime != null) {
            // StartTime is sent as the output of Date.toString(), whose text depends on the JVM's
            // default time zone.
            values.put("StartTime", StartTime.toString());
        }
        if (Days != null) {
            values.put("Days", Days.toString());
        }
        if (Title != null) {
            values.put("Title", Title.toString());
        }
        if (Desc != null) {
            values.put("Desc", Desc.toString());
        }
        if (TeamupTags != null) {
            values.put("TeamupTags", TeamupTags.toString());
        }
        if (TeamupID != null) {
            values.put("TeamupID", TeamupID.toString());
        }
        if (RemovePics != null) {
            values.put("RemovePics", RemovePics.toString());
        }
        return values;
    }

    @Override
    public HashMap<String, File> getFile() {
        // The picture is put under the key TeamupPics on each call, replacing any file added with
        // AddFiles under that key. When the field is null nothing is removed, so an entry from an
        // earlier call stays.
        if (TeamupPics != null) {
            files.put("TeamupPics", TeamupPics);
        }
        return files;
    }

    public void AddFiles(String key, File value) {
        this.files.put(key, value);
    }



    public void setTeamupPics(File aTeamupPics) {
        this.TeamupPics = aTeamupPics;
    }

    public void setFromAddr(String aFromAddr) {
        this.FromAddr = aFromAddr;
    }

    public void setDestinationID(String aDestinationID) {
        this.DestinationID = aDestinationID;
    }

    public void setStartTime(Date aStartTime) {
        this.StartTime = aStartTime;
    }

    public void setDays(String aDays) {
        this.Days = aDays;
    }

    public void setTitle(String aTitle) {
        this.Title = aTitle;
    }

    public void setDesc(String aDesc) {
        this.Desc = aDesc;
    }

    public void setTeamupTags(String aTeamupTags) {
        this.TeamupTags = aTeamupTags;
    }

    public void setTeamupID(String aTeamupID) {
        this.TeamupID = aTeamupID;
    }

    public void setRemovePics(String aRemovePics) {
        this.RemovePics = aRemovePics;
    }

    public File getTeamupPics() {
        return this.TeamupPics;
    }

    public String getFromAddr() {
        return this.FromAddr;
    }

    public String getDestinationID() {
        return this.DestinationID;
    }

    public Date getStartTime() {
        return this.StartTime;
    }

    public String getDays() {
        return this.Days;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getDesc() {
        return this.Desc;
    }

    public String getTeamupTags() {
        return this.TeamupTags;
    }

    public String getTeamupID() {
        return this.TeamupID;
    }

    public String getRemovePics() {
        return this.RemovePics;
    }
}
