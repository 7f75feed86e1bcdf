/*
 * Opens the detail page for a tapped row of my team-up list and passes the team-up id as a string
 * extra. Taps that NetworkUtils.isFastDoubleClick reports as too quick are ignored, and each
 * accepted tap is logged as an analytics event.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的约伴界面,我发起的约伴的列表项点击事件监听器
 * 
 */
class MyTeamUpItemClickListener implements AdapterView.OnItemClickListener {
	final MyTeamUpFragment fragment;

	MyTeamUpItemClickListener(MyTeamUpFragment paramFragment) {
		this.fragment = paramFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// 上报列表项点击事件
			MobclickAgent.onEvent(this.fragment.getActivity(),
					"TeamUpInformationViewController");
			// 列表头部占一个位置,所以下标减一
			int teamUpId = this.fragment.teamUps.get(paramInt - 1).getID();
			// 启动约伴详情页
			Intent localIntent = new Intent();
			localIntent.setClass(this.fragment.getActivity(),
					YueBanXiangQingActivity.class);
			// Because the header sits at position 0, a tap at position 3 reads teamUps.get(2); an
			// id of 42 is sent as "42".
			localIntent.putExtra("XiangQingID", "" + teamUpId);
			this.fragment.startActivity(localIntent);
		}
	}
}
