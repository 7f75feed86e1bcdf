/*
 * Result of the plays search: a list of Play entries alongside ResponseBase, null until the setter
 * runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 * <br>类描述:玩乐搜索
 */
public class PlaysSearchResponse extends ResponseBase{

	private List<Play> Plays; 

	public List<Play> getPlays() {
		return Plays;
	}

	public void setPlays(List<Play> plays) {
		Plays = plays;
	}
}
