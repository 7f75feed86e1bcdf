/*
 * Opens the package-tour detail screen for a tapped destination and ignores fast repeated taps.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.PackTravelsActivity;
import com.ralnodex.lanneto.adapter.OnItemClickListener;
import com.ralnodex.lanneto.utils.NetworkUtils;

// 跳转到包游详情
class DestinationItemClickListener3 implements OnItemClickListener {
	final HomeFragment fragment;

	DestinationItemClickListener3(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		// 判断是否拦截点击
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// 跳转到包游详情
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), PackTravelsActivity.class);
		// The position indexes destinations directly, with no header offset. The ID travels as a
		// string under the key id.
		intent.putExtra("id", fragment.destinations.get(position).getID()+"");
		fragment.startActivity(intent);
	}

}
