/*
 * Carries the like count for a reply as an int, which is 0 when unset.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 问题 - 增加赞次数
 */

public class AskBestsAddResponse extends ResponseBase{
	/**
	 * 赞：int
	 */
	private int Bests;


	public int getBests() {
		return Bests;
	}

	public void setBests(int Bests) {
		this.Bests = Bests;
	}

	}
