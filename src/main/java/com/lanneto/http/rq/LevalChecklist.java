/*
 * Serializable record that pairs a label name and icon with an int range given by Min_Point and
 * Max_Point, and is listed by LevalChecklistsGetResponse. All values are set and read through
 * plain accessors.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class LevalChecklist implements Serializable
{
    private int ID;
    
    private String LabelIcon;
    
    private String LabelName;
    
    /**
     * Nothing here checks that Max_Point is at least Min_Point; both default to 0.
     */
    private int Max_Point;
    
    private int Min_Point;
    
    /**
     * @return 返回 iD
     */
    public int getID()
    {
        return ID;
    }
    
    /**
     * @return 返回 labelIcon
     */
    public String getLabelIcon()
    {
        return LabelIcon;
    }
    
    /**
     * @return 返回 labelName
     */
    public String getLabelName()
    {
        return LabelName;
    }
    
    /**
     * @return 返回 max_Point
     */
    public int getMax_Point()
    {
        return Max_Point;
    }
    
    /**
     * @return 返回 min_Point
     */
    public int getMin_Point()
    {
        return Min_Point;
    }
    
    /**
     * @param 对iD进行赋值
     */
    public void setID(int iD)
    {
        ID = iD;
    }
    
    /**
     * @param 对labelIcon进行赋值
     */
    public void setLabelIcon(String labelIcon)
    {
        LabelIcon = labelIcon;
    }
    
    /**
     * @param 对labelName进行赋值
     */
    public void setLabelName(String labelName)
    {
        LabelName = labelName;
    }
    
    /**
     * @param 对max_Point进行赋值
     */
    public void setMax_Point(int max_Point)
    {
        Max_Point = max_Point;
    }
    
    /**
     * @param 对min_Point进行赋值
     */
    public void setMin_Point(int min_Point)
    {
        Min_Point = min_Point;
    }
    
}
