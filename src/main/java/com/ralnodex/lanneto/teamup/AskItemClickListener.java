/*
 * Opens the Q&A detail screen for a tapped list row. Fast repeated taps and positions 0 to 5 are
 * ignored. Any other row is looked up in askList to get its ID.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.NetworkUtils;

// 跳转到问答详情界面
class AskItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	AskItemClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 判断是否拦截点击
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// 前6项不是问答条目
		if (position <= 5) {
			return;
		}
		// 获取当前问答id
		int XiangQingID = fragment.askList.get(position - 6).getID();
		// 跳转到问答详情界面
		Intent intent = new Intent(fragment.getActivity(),
				WenDaXiangQingYe.class);
		// Position 6 maps to askList index 0 and position 7 to index 1. The ID is sent as a string
		// extra.
		intent.putExtra("XiangQingID", XiangQingID + "");
		fragment.startActivity(intent);

	}

}
