/*
 * Both paths act on one subOrders row by position. The server path also needs a network connection
 * and shows a toast when there is none.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * Selects a row. Without a sessionKey this happens locally through removeProduct. Otherwise it
 * goes through a CartUpdateTask with isRefreshing set.
 */
class SelectItemClickListener implements OnClickListener {
	
	final ShoppingCarAdapter adapter;
	private final int position;
	
	SelectItemClickListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		if (!NetworkUtils.isFastDoubleClick()) {

			if (adapter.activity.sessionKey == null
					|| adapter.activity.sessionKey.isEmpty()) {

				adapter.activity.removeProduct(position);

			} else {
				
				if (NetworkUtils.isNetworkAvailable(adapter.activity)) {

					// The row key goes into the shared cityName field before execute, so it is set
					// when the task starts.
					adapter.activity.cityName = adapter.activity.subOrders.get(position).getKey();
					adapter.activity.isRefreshing = true;
					adapter.activity.cartRefreshTask = new CartUpdateTask(adapter.activity);
					adapter.activity.cartRefreshTask.execute();
					// Called straight after execute rather than from the task, so the list redraws
					// with the data it holds now.
					adapter.activity.adapter.notifyDataSetChanged();
					
				} else {
					
					ToastUtil.show(adapter.activity,
							"请检查你的网络哦");
				}

			}
		}
	}
}
