/*
 * Opens the shop screen for a tapped app icon and passes the icon's link as posUrl. Fast repeated
 * taps are ignored.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.ShoppingHomeSkipBaseActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

// 商城图标点击事件
class ShoppingIconItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	ShoppingIconItemClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 判断是否拦截点击
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// 获取点击的url地址
		String posUrl = fragment.appIcons.get(position).getIconLink();
		// 跳转到商城界面
		if (posUrl == null || posUrl.equals("")) {

		} else {
			// This is reached only with a non-empty link, and the position indexes appIcons
			// directly. A null or empty link leaves the tap with no effect.
			Intent intent = new Intent(fragment.getActivity(), ShoppingHomeSkipBaseActivity.class);
			intent.putExtra("posUrl", posUrl);
			fragment.startActivity(intent);
		}
	}

}
