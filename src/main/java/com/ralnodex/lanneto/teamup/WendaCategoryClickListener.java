/*
 * Opens the Q&A category screen from WendaFragment's category button after logging an analytics
 * event; there is no double-click guard, so each tap starts the activity.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.WenDaFenLeiActivity;
import com.umeng.analytics.MobclickAgent;

/** Click listener for the category/destination selection button. */
class WendaCategoryClickListener implements View.OnClickListener {
	private final WendaFragment fragment;

	WendaCategoryClickListener(WendaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), WenDaFenLeiActivity.class);
		MobclickAgent.onEvent(fragment.getActivity(), "WenDaFenLeiActivity");
		fragment.startActivity(intent);
	}
}
