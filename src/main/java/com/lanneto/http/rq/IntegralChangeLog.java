/*
 * Serializable record of one integral change entry, held in the IntegralChangeLogs list of
 * IntegralData. All six fields are read and written through plain accessors with no validation;
 * the ints default to 0 and the strings to null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class IntegralChangeLog implements Serializable
{
    /**
     * A signed int with no range check, so the setter stores negative values exactly as given.
     */
    private int ChangeIntegrals;
    
    private String ChangeLogs;
    
    /**
     * Held as a string rather than as a date type, so its format is whatever the source supplies;
     * nothing here parses it.
     */
    private String ChangeTime;
    
    private int ID;
    
    /**
     * Kept as an int code whose meaning is not defined in this class; IntegralsListGetRequest
     * carries a field of the same name as a string.
     */
    private int IntegralType;
    
    private int UserID;
    
    /**
     * @return 返回 changeIntegrals
     */
    public int getChangeIntegrals()
    {
        return ChangeIntegrals;
    }
    
    /**
     * @return 返回 changeLogs
     */
    public String getChangeLogs()
    {
        return ChangeLogs;
    }
    
    /**
     * @return 返回 changeTime
     */
    public String getChangeTime()
    {
        return ChangeTime;
    }
    
    /**
     * @return 返回 iD
     */
    public int getID()
    {
        return ID;
    }
    
    /**
     * @return 返回 integralType
     */
    public int getIntegralType()
    {
        return IntegralType;
    }
    
    /**
     * @return 返回 userID
     */
    public int getUserID()
    {
        return UserID;
    }
    
    /**
     * @param 对changeIntegrals进行赋值
     */
    public void setChangeIntegrals(int changeIntegrals)
    {
        ChangeIntegrals = changeIntegrals;
    }
    
    /**
     * @param 对changeLogs进行赋值
     */
    public void setChangeLogs(String changeLogs)
    {
        ChangeLogs = changeLogs;
    }
    
    /**
     * @param 对changeTime进行赋值
     */
    public void setChangeTime(String changeTime)
    {
        ChangeTime = changeTime;
    }
    
    /**
     * @param 对iD进行赋值
     */
    public void setID(int iD)
    {
        ID = iD;
    }
    
    /**
     * @param 对integralType进行赋值
     */
    public void setIntegralType(int integralType)
    {
        IntegralType = integralType;
    }
    
    /**
     * @param 对userID进行赋值
     */
    public void setUserID(int userID)
    {
        UserID = userID;
    }
    
}
