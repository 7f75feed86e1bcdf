/*
 * Raises one row's count by one, up to a cap of 99. The row's count and key go into the shared
 * activity fields quantity and errorMessage. Without a sessionKey, updateQuantity(position)
 * applies the change. Otherwise isEditing is set and a CartUpdateTask is run after quantity has
 * been raised.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class IncreaseQuantityListener implements OnClickListener {
	
	final ShoppingCarAdapter adapter;
	private final int position;
	
	IncreaseQuantityListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		adapter.activity.quantity = adapter.activity.subOrders.get(position).getNum();
		adapter.activity.errorMessage = adapter.activity.subOrders.get(position).getKey();

		// Network is checked before the session, so the local path also needs a connection.
		if (NetworkUtils.isNetworkAvailable(adapter.activity)) {

			if (adapter.activity.sessionKey == null
					|| adapter.activity.sessionKey.isEmpty()) {

				// The check uses the old value: 98 becomes 99, and 99 is refused with the toast.
				if (adapter.activity.quantity < 99) {

					adapter.activity.quantity = adapter.activity.quantity + 1;

					adapter.activity.updateQuantity(position);

				} else {
					ToastUtil.show(adapter.activity, "亲，最多一单可购99个哦");
				}

			} else {

				if (adapter.activity.quantity < 99) {

					adapter.activity.quantity = adapter.activity.quantity + 1;

					adapter.activity.isEditing = true;
					adapter.activity.updateTask = new CartUpdateTask(
					adapter.activity);

					adapter.activity.updateTask.execute();

				} else {
					ToastUtil.show(adapter.activity, "亲，最多一单可购99个哦");
				}
			}
		} else {
			ToastUtil.show(adapter.activity,
					"请检查你的网络哦");
		}
	}
}
