/*
 * Handles taps on the fragment's hot-word list: quick repeat taps are ignored, and otherwise the
 * tapped entry's search word is saved to history, searched, and passed to the hosting activity's
 * department view.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackTravelsSearchActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

class HotWordClickListener implements AdapterView.OnItemClickListener {
	final BigSearchFragment owner;
	HotWordClickListener(BigSearchFragment fragment){
		this.owner=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		if (!NetworkUtils.isFastDoubleClick()) {
			String searchWord2 = owner.hotWords.get(position).getSearchWord();
			owner.saveHistory(searchWord2);
			owner.search(searchWord2);
			// The cast requires the fragment to be hosted by PackTravelsSearchActivity; any other
			// host throws ClassCastException here.
			PackTravelsSearchActivity activity = (PackTravelsSearchActivity) owner.getActivity();
			activity.showDeptFragment(searchWord2);
		}
	}

}
