/*
 * Groups two lists of AppIconSetting, the navigation buttons and the index navigation buttons. It
 * is what AppIconsListGetResponse carries.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class AppIconSettings implements Serializable {

	/**
	 * Each list stays null until its setter is called.
	 */
	private List<AppIconSetting> NavigationButtons;
	private List<AppIconSetting> IndexNavButtons;
	public List<AppIconSetting> getIndexNavButtons()
	{
		return IndexNavButtons;
	}
	public List<AppIconSetting> getNavigationButtons()
	{
		return NavigationButtons;
	}
	public void setIndexNavButtons(List<AppIconSetting> indexNavButtons)
	{
		IndexNavButtons = indexNavButtons;
	}
	public void setNavigationButtons(List<AppIconSetting> navigationButtons)
	{
		NavigationButtons = navigationButtons;
	}
}
