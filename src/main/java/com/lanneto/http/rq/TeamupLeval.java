/*
 * Serializable data holder with an ID, two int point values, and a label name and icon, all read
 * and written through plain getters and setters.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class TeamupLeval implements Serializable{
	private int ID;
	/**
	 * The setters store Min_Point and Max_Point independently, with no check that one is below the
	 * other.
	 */
	private int Min_Point;
	private int Max_Point;
	private String LabelName;
	private String LabelIcon;
	public int getID(){
		return ID;
	}
	public String getLabelIcon(){
		return LabelIcon;
	}
	public String getLabelName(){
		return LabelName;
	}
	public int getMax_Point(){
		return Max_Point;
	}
	public int getMin_Point(){
		return Min_Point;
	}
	public void setID(int iD) {
		this.ID = iD;
	}
	public void setLabelIcon(String labelIcon) {
		this.LabelIcon = labelIcon;
	}
	public void setLabelName(String labelName) {
		this.LabelName = labelName;
	}
	public void setMax_Point(int max_Point) {
		this.Max_Point = max_Point;
	}
	public void setMin_Point(int min_Point) {
		this.Min_Point = min_Point;
	}
}
