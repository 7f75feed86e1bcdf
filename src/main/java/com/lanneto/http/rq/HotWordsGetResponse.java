/*
 * Holds the list of HotWord items for a HotWordsGet reply, in addition to what ResponseBase
 * carries; the list stays null until it is set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class HotWordsGetResponse extends ResponseBase {
	private List<HotWord> HotWords;

	public List<HotWord> getHotWords() {
		return HotWords;
	}

	public void setHotWords(List<HotWord> hotWords) {
		HotWords = hotWords;
	}
	
}
