/*
 * Extends ResponseBase with a single AppVerHistory, which stays null until it is set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class GetAppLastVerResponse extends ResponseBase {
	private AppVerHistory AppLastVer;
	public AppVerHistory getAppLastVer() {
		return this.AppLastVer;
	}
	public void setAppLastVer(AppVerHistory AppLastVer) {
		this.AppLastVer = AppLastVer;
	}
}
