/*
 * Serializable record for one icon entry: its name, links, download URL, a position index and a
 * nullable nav-icon flag. It is the element type of both button lists in AppIconSettings.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AppIconSetting implements Serializable {

	/**
	 * A Boolean wrapper, so null stays distinct from false. Unboxing it to boolean while null
	 * throws NullPointerException.
	 */
	private Boolean IsNavIcon;
	private int Index;
	private String IconDownloadUrl;
	private String IconName;
	private String IconLink;
	private String highlightIconLink;
	public String getHighlightIconLink()
	{
		return highlightIconLink;
	}
	public String getIconDownloadUrl()
	{
		return IconDownloadUrl;
	}
	public String getIconLink()
	{
		return IconLink;
	}
	public String getIconName()
	{
		return IconName;
	}
	public int getIndex()
	{
		return Index;
	}
	public Boolean getIsNavIcon()
	{
		return IsNavIcon;
	}
	public void setHighlightIconLink(String highlightIconLink)
	{
		// The this prefix is required because the parameter has the field's name. Without it, the
		// assignment would only change the parameter.
		this.highlightIconLink = highlightIconLink;
	}
	public void setIconDownloadUrl(String iconDownloadUrl)
	{
		IconDownloadUrl = iconDownloadUrl;
	}
	public void setIconLink(String iconLink)
	{
		IconLink = iconLink;
	}
	public void setIconName(String iconName)
	{
		IconName = iconName;
	}
	public void setIndex(int index)
	{
		Index = index;
	}
	public void setIsNavIcon(Boolean isNavIcon)
	{
		IsNavIcon = isNavIcon;
	}
}
