/*
 * Serializable record of one marketing page: its ID, type, HTML code, creation time as a string,
 * and a page name.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Page implements Serializable {

	/*
	 * 营销页面创建时间
	 */
	private String CreateTime;
	/*
	 * 当前营销页面ID
	 */
	private int ID;
	/*
	 * 营销页面Html代码
	 */
	private String PageHtml;
	/*
	 * 页面类型
	 */
	private int PageType;

	/**
	 * Unlike the other fields this name starts lowercase, so the setter must assign through this,
	 * or the parameter of the same name would shadow it.
	 */
	private String pageName;
	
	public String getCreateTime() {
		return CreateTime;
	}

	public int getID() {
		return ID;
	}

	public String getPageHtml() {
		return PageHtml;
	}

	public String getPageName() {
		return pageName;
	}

	public int getPageType() {
		return PageType;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setPageHtml(String pageHtml) {
		PageHtml = pageHtml;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public void setPageType(int pageType) {
		PageType = pageType;
	}
}
