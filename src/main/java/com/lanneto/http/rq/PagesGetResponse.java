/*
 * Adds to ResponseBase a list of Page records, null until setPages is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class PagesGetResponse extends ResponseBase {

	/*
	 * 营销页面列表
	 */
	private List<Page> Pages;

	public List<Page> getPages() {
		return Pages;
	}

	public void setPages(List<Page> pages) {
		Pages = pages;
	}
}
