/*
 * Serializable name and value pair tied to a hotel through HotelID, and held in Hotel's HotelHards
 * list. Each field is read and written through a plain accessor pair; the ints default to 0 and
 * the strings to null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class HotelHard implements Serializable
{
    private String HardName;
    
    private String HardValue;
    
    /**
     * A plain int link back to the owning hotel; nothing here checks it against a Hotel's ID.
     */
    private int HotelID;
    
    private int ID;
    
    /**
     * @return 返回 hardName
     */
    public String getHardName()
    {
        return HardName;
    }
    
    /**
     * @return 返回 hardValue
     */
    public String getHardValue()
    {
        return HardValue;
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
     * @param 对hardName进行赋值
     */
    public void setHardName(String hardName)
    {
        HardName = hardName;
    }
    
    /**
     * @param 对hardValue进行赋值
     */
    public void setHardValue(String hardValue)
    {
        HardValue = hardValue;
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
