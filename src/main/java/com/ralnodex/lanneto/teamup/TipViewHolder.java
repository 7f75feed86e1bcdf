/*
 * Holds a suggestion row's text view, cached in the row's tag by TipAdapter.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.TextView;

/**
 * 联想词的容器类
 *
 */
public class TipViewHolder {
	
	final SearchThinkFragment fragment;
	
	public TipViewHolder(SearchThinkFragment fragment) {
		this.fragment = fragment;
	}
	TextView text;
}
