/*
 * Opens the detail screen for a tapped team-up and passes its ID as the string extra
 * "XiangQingID", after logging an analytics event. Taps that NetworkUtils reports as a fast double
 * click are ignored.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class TeamUpItemClickListener3 implements AdapterView.OnItemClickListener {

	final TeamUpListFragment3 fragment;

	TeamUpItemClickListener3(TeamUpListFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(fragment.getActivity(),
				"TeamUpInformationViewController");// 需要统计的函数
		if (!NetworkUtils.isFastDoubleClick()) {
			NetworkUtils.isNetworkAvailable(fragment.getActivity());
			int teamUpId;
			// List positions run one ahead of teamUps, so the row at position 1 is teamUps index
			// 0.
			teamUpId = fragment.teamUps.get(position - 1).getID();
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), YueBanXiangQingActivity.class);
			intent.putExtra("XiangQingID",""+ teamUpId);
			fragment.startActivity(intent);			
		}
	}
}
