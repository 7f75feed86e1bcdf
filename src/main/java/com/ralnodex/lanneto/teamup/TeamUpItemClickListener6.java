/*
 * Opens the detail screen for a tapped team-up unless NetworkUtils reports a fast double click. It
 * first logs an analytics event. Then it takes the team-up one position earlier in the fragment's
 * list and passes its ID as a string in the XiangQingID extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class TeamUpItemClickListener6 implements
		AdapterView.OnItemClickListener {

	final TeamUpFragment fragment;
	TeamUpItemClickListener6(TeamUpFragment fragment) {
		this.fragment = fragment;
	}
	

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {


		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(fragment.getActivity(), "TeamUpInformationViewController");
			// 列表带有下拉头部，位置需减一
			int info_id = fragment.teamUps.get(position - 1).getID();
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), YueBanXiangQingActivity.class);
			intent.putExtra("XiangQingID", "" + info_id);
			fragment.startActivity(intent);

		}
	}

}
