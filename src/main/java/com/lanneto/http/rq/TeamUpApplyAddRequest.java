/*
 * Builds the API.TeamUp.TeamUpApplyAdd call, an application to the group-up named by TeamupID,
 * with TeamUpApplyAddResponse as its reply type. Five text fields go out through getValue(), and
 * the ApplyPics file goes out through getFile(). The constructor and the setters fill the same
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 *  组队去申请
 */
public class TeamUpApplyAddRequest implements RequestInterface<TeamUpApplyAddResponse>  {
    private static final String METHOD = "API.TeamUp.TeamUpApplyAdd";
    private HashMap<String, File> files = new HashMap<String, File>();
    /**
     * This holds a single File, and further files can only go in through AddFiles.
     */
    private File ApplyPics;		//申请图片
    private String TeamupID;		//组团ID
    /**
     * UserAge is a String and is sent as given, with no numeric check here.
     */
    private String UserAge;		//用户年龄
    private String UserSex;		//用户性别
    private String CurrentAddr;		//当前工作城市
    private String ContactType;		//联系方式

    public TeamUpApplyAddRequest() {

    }
    /**
     * Arguments map to fields in order. Pass null for any value that should not be sent.
     */
    public TeamUpApplyAddRequest(File ApplyPics,String TeamupID,String UserAge,String UserSex,String CurrentAddr,String ContactType) {
        this.ApplyPics=ApplyPics;
        this.TeamupID=TeamupID;
        this.UserAge=UserAge;
        this.UserSex=UserSex;
        this.CurrentAddr=CurrentAddr;
        this.ContactType=ContactType;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Only non-null fields are added, each keyed by its exact field name. For example, setting
        // only TeamupID and UserSex yields a map with just those two keys.
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (TeamupID != null) {
            values.put("TeamupID", TeamupID.toString());
        }
        if (UserAge != null) {
            values.put("UserAge", UserAge.toString());
        }
        if (UserSex != null) {
            values.put("UserSex", UserSex.toString());
        }
        if (CurrentAddr != null) {
            values.put("CurrentAddr", CurrentAddr.toString());
        }
        if (ContactType != null) {
            values.put("ContactType", ContactType.toString());
        }
        return values;
    }

    @Override
    public HashMap<String, File> getFile() {
        // ApplyPics is put under the key ApplyPics on every call, overwriting a same-key file from
        // AddFiles. A null field removes nothing already in the map.
        if (ApplyPics != null) {
            files.put("ApplyPics", ApplyPics);
        }
        return files;
    }

    public void AddFiles(String key, File value) {
        this.files.put(key, value);
    }


    public void setApplyPics(File aApplyPics) {
        this.ApplyPics = aApplyPics;
    }

    public void setTeamupID(String aTeamupID) {
        this.TeamupID = aTeamupID;
    }

    public void setUserAge(String aUserAge) {
        this.UserAge = aUserAge;
    }

    public void setUserSex(String aUserSex) {
        this.UserSex = aUserSex;
    }

    public void setCurrentAddr(String aCurrentAddr) {
        this.CurrentAddr = aCurrentAddr;
    }

    public void setContactType(String aContactType) {
        this.ContactType = aContactType;
    }

    public File getApplyPics() {
        return this.ApplyPics;
    }

    public String getTeamupID() {
        return this.TeamupID;
    }

    public String getUserAge() {
        return this.UserAge;
    }

    public String getUserSex() {
        return this.UserSex;
    }

    public String getCurrentAddr() {
        return this.CurrentAddr;
    }

    public String getContactType() {
        return this.ContactType;
    }
}
