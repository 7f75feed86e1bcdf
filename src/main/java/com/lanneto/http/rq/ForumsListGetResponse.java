/*
 * Extends ResponseBase with the list of Forum entries, which is null until it is set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ForumsListGetResponse extends ResponseBase {
	private List<Forum> Forums;
	public List<Forum> getForums() {
		return this.Forums;
	}
	public void setForums(List<Forum> Forums) {
		this.Forums = Forums;
	}
}
