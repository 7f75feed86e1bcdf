/*
 * Serializable record of one traffic entry for a hotel, held in Hotel's HotelTraffics list and
 * linked back to its hotel through HotelID. Every field is read and written through plain
 * accessors with no checks; the ints default to 0 and the strings to null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class HotelTraffic implements Serializable
{
    /**
     * Kept as free text rather than a number, so its units and formatting are whatever the string
     * holds; nothing here parses it.
     */
    private String Distance;
    
    private String HotArrive;
    
    /**
     * Plain int link to the owning hotel; it reads 0 when never set, and nothing here checks it
     * against a Hotel's ID.
     */
    private int HotelID;
    
    private int ID;
    
    private String TrafficName;
    
    private String TrafficTypeName;
    
    /**
     * @return 返回 distance
     */
    public String getDistance()
    {
        return Distance;
    }
    
    /**
     * @return 返回 hotArrive
     */
    public String getHotArrive()
    {
        return HotArrive;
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
     * @return 返回 trafficName
     */
    public String getTrafficName()
    {
        return TrafficName;
    }
    
    /**
     * @return 返回 trafficTypeName
     */
    public String getTrafficTypeName()
    {
        return TrafficTypeName;
    }
    
    /**
     * @param 对distance进行赋值
     */
    public void setDistance(String distance)
    {
        Distance = distance;
    }
    
    /**
     * @param 对hotArrive进行赋值
     */
    public void setHotArrive(String hotArrive)
    {
        HotArrive = hotArrive;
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
    
    /**
     * @param 对trafficName进行赋值
     */
    public void setTrafficName(String trafficName)
    {
        TrafficName = trafficName;
    }
    
    /**
     * @param 对trafficTypeName进行赋值
     */
    public void setTrafficTypeName(String trafficTypeName)
    {
        TrafficTypeName = trafficTypeName;
    }
    
}
