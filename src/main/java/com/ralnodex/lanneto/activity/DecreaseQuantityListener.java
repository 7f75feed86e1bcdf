/*
 * Lowers one row's count by one, never below 1. The row's count and key are first copied into the
 * shared activity fields quantity and errorMessage. The local path then calls
 * updateQuantity(position). The logged-in path sets isEditing and runs a CartUpdateTask after
 * quantity has already been lowered.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class DecreaseQuantityListener implements OnClickListener {

	final ShoppingCarAdapter adapter;
	private final int position;

	DecreaseQuantityListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {


		adapter.activity.quantity = adapter.activity.subOrders.get(position).getNum();
		adapter.activity.errorMessage = adapter.activity.subOrders.get(position).getKey();

		// Only counts above 1 may drop: 2 becomes 1, while 1 shows the toast and quantity keeps
		// the value that was read.
		if (adapter.activity.quantity > 1) {

			// Network is checked before the session, so even the local path needs a connection.
			if (NetworkUtils.isNetworkAvailable(adapter.activity)) {

				if (adapter.activity.sessionKey == null
						|| adapter.activity.sessionKey.isEmpty()) {

					adapter.activity.quantity = adapter.activity.quantity - 1;

					adapter.activity.updateQuantity(position);

				} else {

					adapter.activity.quantity = adapter.activity.quantity - 1;

					adapter.activity.isEditing = true;
					adapter.activity.updateTask = new CartUpdateTask(
					adapter.activity);

					adapter.activity.updateTask.execute();

				}
			} else {

				ToastUtil.show(adapter.activity,
						"请检查你的网络哦");
			}
			
		} else {

			ToastUtil.show(
					adapter.activity,
					"受不了了，别丢弃宝贝，不能再减了哦");
		}
	}
}
