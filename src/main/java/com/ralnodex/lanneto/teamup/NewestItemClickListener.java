/*
 * Opens the detail page for a tapped row of the newest team-ups list. It ignores taps that
 * NetworkUtils.isFastDoubleClick rejects and logs each accepted one with the same analytics event
 * name as the my-team-ups list.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 最新约伴界面,最新约伴列表项点击事件监听器
 * 
 */
class NewestItemClickListener implements AdapterView.OnItemClickListener {
	final NewestTeamUpFragment fragment;

	NewestItemClickListener(NewestTeamUpFragment newestTeamUpFragment) {
		this.fragment = newestTeamUpFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(this.fragment.getActivity(),
					"TeamUpInformationViewController");
			// 列表头部占一个位置,所以下标减一
			int teamUpId = this.fragment.teamUps.get(position - 1).getID();
			Intent intent = new Intent();
			intent.setClass(this.fragment.getActivity(),
					YueBanXiangQingActivity.class);
			// The index shift assumes a header at position 0, so position 1 reads teamUps.get(0).
			// The id is sent as a decimal string.
			intent.putExtra("XiangQingID", "" + teamUpId);
			this.fragment.startActivity(intent);
		}

	}

}
