/*
 * Opens YueBanXiangQingActivity for a tapped row after logging an analytics event. It passes the
 * item's ID as the string extra "XiangQingID".
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class TeamUpItemClickListener2 implements AdapterView.OnItemClickListener {
	
	final TeamUpListFragment2 fragment;
	
	TeamUpItemClickListener2(TeamUpListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// isFastDoubleClick() filters rapid repeated taps so one tap opens only one detail screen.
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(fragment.getActivity(), "TeamUpInformationViewController");
			// The list position runs one ahead of the teamUps index, so position 1 opens the first
			// item.
			int yuefangbaID = fragment.teamUps.get(position - 1).getID();
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), YueBanXiangQingActivity.class);
			intent.putExtra("XiangQingID", yuefangbaID + "");
			fragment.startActivity(intent);
		}
	}
}
