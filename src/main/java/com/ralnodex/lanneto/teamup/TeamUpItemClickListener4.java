/*
 * Opens the travel-companion detail screen for a tapped list row and ignores fast repeated taps.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

// 跳转到约伴详情界面
class TeamUpItemClickListener4 implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	TeamUpItemClickListener4(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// 判断是否拦截点击
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// 获取当前约伴id
		int XiangQingID = fragment.teamUpList.get(position).getID();
		// 跳转至约伴详情界面
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), YueBanXiangQingActivity.class);
		// The position indexes teamUpList directly, with no header offset, unlike the Q&A list.
		// The ID is sent as a string under XiangQingID.
		intent.putExtra("XiangQingID", XiangQingID + "");
		fragment.startActivity(intent);

	}
}
