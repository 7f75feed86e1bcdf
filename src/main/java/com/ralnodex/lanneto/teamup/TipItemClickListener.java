/*
 * Handles a tap on a suggestion: reads the tapped word, hands it to the fragment's listener, then
 * asks the host search activity to show its next fragment for that word.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackTravelsSearchActivity;

/**
 * 列表项监听器
 *
 */
class TipItemClickListener implements AdapterView.OnItemClickListener {

	final SearchThinkFragment fragment;
	
	TipItemClickListener(SearchThinkFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String tipWord =  fragment.tips.get(position).getTipWord();
		// The host must be a PackTravelsSearchActivity, or the cast on the next line throws
		// ClassCastException.
		fragment.chooseTip(tipWord);
		((PackTravelsSearchActivity)fragment.getActivity()).showDeptFragment(tipWord);
	}
	
}
