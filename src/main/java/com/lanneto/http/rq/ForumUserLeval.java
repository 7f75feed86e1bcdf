/*
 * Serializable holder for one level entry, the element type of ForumUserLevalsListGetResponse's
 * list. It has plain getters and setters only.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ForumUserLeval implements Serializable {
	private int ID;
	private String LabelIcon;
	private String LabelName;
	/**
	 * Max_Point and Min_Point are stored independently; nothing here checks that Min_Point is no
	 * greater than Max_Point.
	 */
	private int Max_Point;
	private int Min_Point;
	public int getID() {
		return this.ID;
	}
	public String getLabelIcon() {
		return this.LabelIcon;
	}
	public String getLabelName() {
		return this.LabelName;
	}
	public int getMax_Point() {
		return this.Max_Point;
	}
	public int getMin_Point() {
		return this.Min_Point;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setLabelIcon(String LabelIcon) {
		this.LabelIcon = LabelIcon;
	}
	public void setLabelName(String LabelName) {
		this.LabelName = LabelName;
	}
	public void setMax_Point(int Max_Point) {
		this.Max_Point = Max_Point;
	}
	public void setMin_Point(int Min_Point) {
		this.Min_Point = Min_Point;
	}
}
