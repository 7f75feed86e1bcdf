/*
 * Wraps the single Webcontent object of the web-content reply on top of ResponseBase, and it is
 * null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class WebcontentGetResponse extends ResponseBase {

	 private Webcontent Webcontent;

	public Webcontent getWebcontent() {
		return this.Webcontent;
	}

	public void setWebcontent(Webcontent Webcontent) {
		this.Webcontent = Webcontent;
	}
}
