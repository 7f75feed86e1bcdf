/*
 * Serializable record for one plugin entry in AppPlugListGetResponse. It holds an ID, name,
 * platform and status codes, versions, download URLs, file paths, icon, description, dates and a
 * main file name. All members are plain getters and setters that neither validate, copy nor derive
 * values.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class AppPlug implements Serializable {

	/**
	 * Unset int fields read as 0, and PlugVer reads as 0.0.
	 */
	private int ID;
	private String PlugName;
	private int AppPlatform;
	/**
	 * The app version is a string, while PlugVer is a double. A plugin version set as 1.10
	 * therefore reads back from PlugVer as 1.1.
	 */
	private String AppVer;
	/**
	 * Both lists are stored and returned by reference, so editing a returned list edits this
	 * object's list. Either list is null if never set.
	 */
	private List<String> DownloadUrlList;
	private int PlugStatus;
	private String OrderUrl;
	private String CustomParamInfo;
	private List<String> FilePathList;
    private double PlugVer;
    private String PlugIcon;
    private String PlugDesc;
    /**
     * Publish and update dates are kept as strings, with no parsing.
     */
    private String PublishDate;
    private String UpdatedDate;
    private String MainFileName;
    public int getAppPlatform()
	{
		return AppPlatform;
	}
	public String getAppVer()
	{
		return AppVer;
	}
	public String getCustomParamInfo()
	{
		return CustomParamInfo;
	}
	public List<String> getDownloadUrlList()
	{
		return DownloadUrlList;
	}
	public List<String> getFilePathList()
	{
		return FilePathList;
	}
	public int getID()
	{
		return ID;
	}
	public String getOrderUrl()
	{
		return OrderUrl;
	}
	public String getPlugIcon()
	{
		return PlugIcon;
	}
	public String getPlugName()
	{
		return PlugName;
	}
	public int getPlugStatus()
	{
		return PlugStatus;
	}
	public void setAppPlatform(int appPlatform)
	{
		AppPlatform = appPlatform;
	}
	public void setAppVer(String appVer)
	{
		AppVer = appVer;
	}
	public void setCustomParamInfo(String customParamInfo)
	{
		CustomParamInfo = customParamInfo;
	}
	public void setDownloadUrlList(List<String> downloadUrlList)
	{
		DownloadUrlList = downloadUrlList;
	}
	public void setFilePathList(List<String> filePathList)
	{
		FilePathList = filePathList;
	}
	public void setID(int iD)
	{
		ID = iD;
	}
	public void setOrderUrl(String orderUrl)
	{
		OrderUrl = orderUrl;
	}
	public void setPlugIcon(String plugIcon)
	{
		PlugIcon = plugIcon;
	}
	public void setPlugName(String plugName)
	{
		PlugName = plugName;
	}
	public void setPlugStatus(int plugStatus)
	{
		PlugStatus = plugStatus;
	}
	public void setPlugVer(double plugVer)
	{
		PlugVer = plugVer;
	}
	public void setPlugDesc(String plugDesc)
	{
		PlugDesc = plugDesc;
	}
	public String getPlugDesc()
	{
		return PlugDesc;
	}
	public void setPublishDate(String publishDate)
	{
		PublishDate = publishDate;
	}
	public String getPublishDate()
	{
		return PublishDate;
	}
	public void setUpdatedDate(String updatedDate)
	{
		UpdatedDate = updatedDate;
	}
	public String getUpdatedDate()
	{
		return UpdatedDate;
	}
	public void setMainFileName(String mainFileName)
	{
		MainFileName = mainFileName;
	}
	public String getMainFileName()
	{
		return MainFileName;
	}
    public double getPlugVer() {
		return PlugVer;
	}
}
