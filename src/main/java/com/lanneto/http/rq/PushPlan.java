/*
 * Serializable data holder for one push plan, with title, push title, content and creation values
 * exposed through plain getters and setters.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class PushPlan implements Serializable  {
	
	
	/**
	 * Kept as a string; no date parsing happens in this class.
	 */
	private String CreateDate;
	/**
	 * Created and ID are primitive ints, so an unset value reads as 0 rather than null, unlike the
	 * string fields.
	 */
	private int Created;
	/**id */
	private int ID;
	private String PushContent;
	private String PushTitle;
	private String Title;
	
	
	
	public String getCreateDate() {
		return CreateDate;
	}
	public int getCreated() {
		return Created;
	}
	/**id */
	public int getID() {
		return ID;
	}
	public String getPushContent() {
		return PushContent;
	}
	public String getPushTitle() {
		return PushTitle;
	}
	public String getTitle() {
		return Title;
	}
	public void setCreateDate(String CreateDate) {
		this.CreateDate = CreateDate;
	}
	public void setCreated(int Created) {
		this.Created = Created;
	}
	/**id */
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setPushContent(String PushContent) {
		this.PushContent = PushContent;
	}
	public void setPushTitle(String PushTitle) {
		this.PushTitle = PushTitle;
	}
	public void setTitle(String Title) {
		this.Title = Title;
	}

}
