/*
 * Serializable record for one advertisement returned in AdsGetResponse. It holds the position
 * name, title, content, picture and target URLs, a time window, a creation time, and integer
 * status and platform codes. Every member is a plain getter or setter with no checks or
 * conversions.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Ad implements Serializable {

	/**
	 * Start, end and creation times are held as strings. Nothing here parses them or checks that
	 * start comes before end.
	 */
	private String StartTime;
	private int ID;
	private String AdPosiName;
	/**
	 * Unset int fields, such as this one, ID and PlatformType, read as 0.
	 */
	private int EnabledStatus;
	private String PosTitle;
	private String EndTime;
	private String CreateTime;
	/**
	 * Held as an int here, while AdsGetRequest sends its PlatformType filter as a string.
	 */
	private int PlatformType;
	private String PosPicUrl;
	private String PosContext;
	private String PosUrl;
	public String getAdPosiName()
	{
		return AdPosiName;
	}
	public String getCreateTime()
	{
		return CreateTime;
	}
	public int getEnabledStatus()
	{
		return EnabledStatus;
	}
	public String getEndTime()
	{
		return EndTime;
	}
	public int getID()
	{
		return ID;
	}
	public int getPlatformType()
	{
		return PlatformType;
	}
	public String getPosContext()
	{
		return PosContext;
	}
	public String getPosPicUrl()
	{
		return PosPicUrl;
	}
	public String getPosTitle()
	{
		return PosTitle;
	}
	public String getPosUrl()
	{
		return PosUrl;
	}
	public String getStartTime()
	{
		return StartTime;
	}
	public void setAdPosiName(String adPosiName)
	{
		AdPosiName = adPosiName;
	}
	public void setCreateTime(String createTime)
	{
		CreateTime = createTime;
	}
	public void setEnabledStatus(int enabledStatus)
	{
		EnabledStatus = enabledStatus;
	}
	public void setEndTime(String endTime)
	{
		EndTime = endTime;
	}
	public void setID(int iD)
	{
		ID = iD;
	}
	public void setPlatformType(int platformType)
	{
		PlatformType = platformType;
	}
	public void setPosContext(String posContext)
	{
		PosContext = posContext;
	}
	public void setPosPicUrl(String posPicUrl)
	{
		PosPicUrl = posPicUrl;
	}
	public void setPosTitle(String posTitle)
	{
		PosTitle = posTitle;
	}
	public void setPosUrl(String posUrl)
	{
		PosUrl = posUrl;
	}
	public void setStartTime(String startTime)
	{
		StartTime = startTime;
	}
}
