/*
 * Handles the buy-now tap on a cart row. Without a sessionKey it opens the login screen, and
 * without a network connection it only shows a toast. Otherwise it writes the row's productID and
 * isSelectAll into the shared activity and then creates and runs a new CartUpdateTask.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class BuyNowClickListener implements OnClickListener {
	
	final ShoppingCarAdapter adapter;
	private final int position;
	
	BuyNowClickListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
		
	}

	@Override
	public void onClick(View view) {


		// A fast repeated tap is ignored entirely, so one tap cannot start two tasks.
		if (!NetworkUtils.isFastDoubleClick()) {

			if (adapter.activity.sessionKey == null
					|| adapter.activity.sessionKey.isEmpty()) {
				
				ToastUtil.show(adapter.activity,
						"你还没有登陆，请先登录哦");
				
				MobclickAgent.onEvent(adapter.activity, "LoginViewController");
				Intent loginIntent = new Intent(
						adapter.activity, LoginActivity.class);
				adapter.activity.startActivity(loginIntent);

			} else {

				if (NetworkUtils.isNetworkAvailable(adapter.activity)) {

					// Both fields are written before execute, so they are already set when the
					// task starts.
					adapter.activity.position = adapter.activity.subOrders.get(
							position).getProductID();
					adapter.activity.isSelectAll = true;
					adapter.activity.removeTask = new CartUpdateTask(
							adapter.activity);
					adapter.activity.removeTask.execute();

				} else {

					ToastUtil.show(adapter.activity,
							"请检查你的网络哦");
				}
			}
		}
	}
}
