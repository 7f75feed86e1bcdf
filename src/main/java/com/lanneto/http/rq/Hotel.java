/*
 * Plain serializable record of one hotel, holding scalar details, picture strings and lists of
 * HotelAgree, HotelHard and HotelTraffic entries; it is the element type of the list in
 * HotelsSearchResponse. Each field has only a getter and setter pair that stores or returns it as
 * is, with no checks or copying. The int fields start at 0, and the object fields, lists included,
 * stay null until a setter runs.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Hotel implements Serializable
{
    /**
     * Primitive int, so an unset value reads as 0 rather than null; the same holds for ID and
     * Plans.
     */
    private int DestinationID;
    
    private String DetailsValue;
    
    /**
     * Boxed Double, so unlike the int fields it can be null when no value was set; callers that
     * unbox it must check first.
     */
    private Double Grades;
    
    private String HotelAbout;
    
    private String HotelAddress;
    
    /**
     * Because the class is Serializable, this list and the other lists must themselves be
     * serializable for Java serialization to succeed; each of the three element types shown
     * implements Serializable.
     */
    private List<HotelAgree> HotelAgrees;
    
    private List<HotelHard> HotelHards;
    
    private String HotelName;
    
    private String HotelNameEng;
    
    private List<String> HotelPic;
    
    private List<HotelTraffic> HotelTraffics;
    
    private String HotelXcID;
    
    private int ID;
    
    /**
     * Kept as a single string rather than as two numbers; nothing here parses or splits it.
     */
    private String LanLat;
    
    private int Plans;
    
    /**
     * @return 返回 destinationID
     */
    public int getDestinationID()
    {
        return DestinationID;
    }
    
    /**
     * @return 返回 detailsValue
     */
    public String getDetailsValue()
    {
        return DetailsValue;
    }
    
    /**
     * @return 返回 grades
     */
    public Double getGrades()
    {
        return Grades;
    }
    
    /**
     * @return 返回 hotelAbout
     */
    public String getHotelAbout()
    {
        return HotelAbout;
    }
    
    /**
     * @return 返回 hotelAddress
     */
    public String getHotelAddress()
    {
        return HotelAddress;
    }
    
    /**
     * @return 返回 hotelAgrees
     */
    public List<HotelAgree> getHotelAgrees()
    {
        return HotelAgrees;
    }
    
    /**
     * @return 返回 hotelHards
     */
    public List<HotelHard> getHotelHards()
    {
        return HotelHards;
    }
    
    /**
     * @return 返回 hotelName
     */
    public String getHotelName()
    {
        return HotelName;
    }
    
    /**
     * @return 返回 hotelNameEng
     */
    public String getHotelNameEng()
    {
        return HotelNameEng;
    }
    
    /**
     * @return 返回 hotelPic
     */
    public List<String> getHotelPic()
    {
        // Returns the stored list itself, so edits made through it change this hotel.
        return HotelPic;
    }
    
    /**
     * @return 返回 hotelTraffics
     */
    public List<HotelTraffic> getHotelTraffics()
    {
        return HotelTraffics;
    }
    
    /**
     * @return 返回 hotelXcID
     */
    public String getHotelXcID()
    {
        return HotelXcID;
    }
    
    /**
     * @return 返回 iD
     */
    public int getID()
    {
        return ID;
    }
    
    /**
     * @return 返回 lanLat
     */
    public String getLanLat()
    {
        return LanLat;
    }
    
    /**
     * @return 返回 plans
     */
    public int getPlans()
    {
        return Plans;
    }
    
    /**
     * @param 对destinationID进行赋值
     */
    public void setDestinationID(int destinationID)
    {
        DestinationID = destinationID;
    }
    
    /**
     * @param 对detailsValue进行赋值
     */
    public void setDetailsValue(String detailsValue)
    {
        DetailsValue = detailsValue;
    }
    
    /**
     * @param 对grades进行赋值
     */
    public void setGrades(Double grades)
    {
        // Accepts null, which the primitive setters cannot.
        Grades = grades;
    }
    
    /**
     * @param 对hotelAbout进行赋值
     */
    public void setHotelAbout(String hotelAbout)
    {
        HotelAbout = hotelAbout;
    }
    
    /**
     * @param 对hotelAddress进行赋值
     */
    public void setHotelAddress(String hotelAddress)
    {
        HotelAddress = hotelAddress;
    }
    
    /**
     * @param 对hotelAgrees进行赋值
     */
    public void setHotelAgrees(List<HotelAgree> hotelAgrees)
    {
        HotelAgrees = hotelAgrees;
    }
    
    /**
     * @param 对hotelHards进行赋值
     */
    public void setHotelHards(List<HotelHard> hotelHards)
    {
        HotelHards = hotelHards;
    }
    
    /**
     * @param 对hotelName进行赋值
     */
    public void setHotelName(String hotelName)
    {
        HotelName = hotelName;
    }
    
    /**
     * @param 对hotelNameEng进行赋值
     */
    public void setHotelNameEng(String hotelNameEng)
    {
        HotelNameEng = hotelNameEng;
    }
    
    /**
     * @param 对hotelPic进行赋值
     */
    public void setHotelPic(List<String> hotelPic)
    {
        // Stores the caller's list reference rather than a copy, so later changes by the caller
        // are seen here.
        HotelPic = hotelPic;
    }
    
    /**
     * @param 对hotelTraffics进行赋值
     */
    public void setHotelTraffics(List<HotelTraffic> hotelTraffics)
    {
        HotelTraffics = hotelTraffics;
    }
    
    /**
     * @param 对hotelXcID进行赋值
     */
    public void setHotelXcID(String hotelXcID)
    {
        HotelXcID = hotelXcID;
    }
    
    /**
     * @param 对iD进行赋值
     */
    public void setID(int iD)
    {
        ID = iD;
    }
    
    /**
     * @param 对lanLat进行赋值
     */
    public void setLanLat(String lanLat)
    {
        LanLat = lanLat;
    }
    
    /**
     * @param 对plans进行赋值
     */
    public void setPlans(int plans)
    {
        Plans = plans;
    }
}
