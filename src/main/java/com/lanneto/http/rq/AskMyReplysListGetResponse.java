/*
 * Carries one page of questions as a list of Ask over ResponseBase; the list is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 * 我回复的问题列表
 */

public class AskMyReplysListGetResponse extends ResponseBase{
	/**
	 * 问题集合：List<Ask>
	 */
	private List<Ask> Asks;


	public List<Ask> getAsks() {
		return Asks;
	}

	public void setAsks(List<Ask> Asks) {
		this.Asks = Asks;
	}

	}
