/*
 * Serializable name and value pair tied to a hotel through HotelID, and held in Hotel's
 * HotelAgrees list. Its fields are set and read only through plain accessors; the two ints default
 * to 0 and the strings to null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class HotelAgree implements Serializable
{
    private String AgreeName;
    
    private String AgreeValue;
    
    /**
     * Holds the owning hotel's ID as a plain int; nothing here checks that it matches the ID of
     * any Hotel.
     */
    private int HotelID;
    
    private int ID;
    
    /**
     * @return 返回 agreeName
     */
    public String getAgreeName()
    {
        return AgreeName;
    }
    
    /**
     * @return 返回 agreeValue
     */
    public String getAgreeValue()
    {
        return AgreeValue;
    }
    
    /**
     * @return 返回 hotelID
     */
    public int getHotelID()
    {
        return HotelID;
    }
    
    /**
     * @return 返回 iD
     */
    public int getID()
    {
        return ID;
    }
    
    /**
     * @param 对agreeName进行赋值
     */
    public void setAgreeName(String agreeName)
    {
        AgreeName = agreeName;
    }
    
    /**
     * @param 对agreeValue进行赋值
     */
    public void setAgreeValue(String agreeValue)
    {
        AgreeValue = agreeValue;
    }
    
    /**
     * @param 对hotelID进行赋值
     */
    public void setHotelID(int hotelID)
    {
        HotelID = hotelID;
    }
    
    /**
     * @param 对iD进行赋值
     */
    public void setID(int iD)
    {
        ID = iD;
    }
    
}
