/*
 * Describes one points level as a Serializable bean: an ID, the lowest and highest points of the
 * level, and a name and an icon as strings. The accessors only read and write fields. Nothing here
 * checks that Min_Point is not above Max_Point or tests whether a score falls inside the range.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * 用户提问积分等级信息
 */
public class AskLeval implements Serializable{
    /**
     * 唯一数字编码
     */
    private int ID;

    /**
     * 等级最高积分
     */
    private int Max_Point;

    /**
     * 等级最低积分
     */
    private int Min_Point;

    /**
     * 等级名称
     */
    private String LabelName;


    /**
     * 等级图标
     */
    private String LabelIcon;
    public int getID() {
        return ID;
    }

    public String getLabelIcon() {
        return LabelIcon;
    }

    public String getLabelName() {
        return LabelName;
    }

    public int getMax_Point() {
        return Max_Point;
    }

    public int getMin_Point() {
        return Min_Point;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLabelIcon(String labelIcon) {
        LabelIcon = labelIcon;
    }

    public void setLabelName(String labelName) {
        LabelName = labelName;
    }

    public void setMax_Point(int max_Point) {
        Max_Point = max_Point;
    }

    public void setMin_Point(int min_Point) {
        Min_Point = min_Point;
    }
}
