/*
 * Carries the view count as an int over ResponseBase, 0 when unset; the field and its accessors
 * are spelled Borwsers.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 问题 - 增加浏览量
 */

public class AskBrowsersAddResponse extends ResponseBase{
	/**
	 * 浏览量：int
	 */
	private int Borwsers;


	public int getBorwsers() {
		return Borwsers;
	}

	public void setBorwsers(int Borwsers) {
		this.Borwsers = Borwsers;
	}

	}
