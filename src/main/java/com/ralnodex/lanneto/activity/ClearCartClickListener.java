/*
 * Handles the clear action under the errorItems rows. Without a sessionKey, it deletes each of
 * those products from the local DBBuyCarInfo table by ProductID, empties errorItems, refreshes the
 * list and sets the bottom bar. With a sessionKey, it sets isLoadingMore and starts a
 * CartUpdateTask, or shows a toast when offline.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.entity.DBBuyCarInfo;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

class ClearCartClickListener implements OnClickListener {
	
	final ShoppingCarAdapter adapter;
	
	ClearCartClickListener(ShoppingCarAdapter adapter) {
		super();

		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

		if (!NetworkUtils.isFastDoubleClick()) {

			if (adapter.activity.sessionKey == null
					|| adapter.activity.sessionKey.isEmpty()) {

				try {
					for (int i = 0; i < adapter.activity.errorItems.size(); i++) {

						int nId = adapter.activity.errorItems.get(i).getProductID();

						// The delete matches on ProductID, so every stored row with that ID is
						// removed.
						adapter.activity.dbUtils.delete(DBBuyCarInfo.class,
								WhereBuilder.b("ProductID", "=",
										String.valueOf(nId)));
					}

					// errorItems is cleared only after the whole loop finishes. A DbException
					// stops the loop, skips the clear and only prints the trace.
					adapter.activity.errorItems.clear();
					adapter.activity.adapter.notifyDataSetInvalidated();
					
					// bottomBar is shown only when no normal rows remain.
					if(adapter.activity.subOrders == null || adapter.activity.subOrders.size() == 0){
						
						adapter.activity.bottomBar.setVisibility(View.VISIBLE);
					}else{
						adapter.activity.bottomBar.setVisibility(View.GONE);
					}
					
				} catch (DbException e) {

					e.printStackTrace();
				}

			} else {

				if (NetworkUtils.isNetworkAvailable(adapter.activity)) {

					adapter.activity.isLoadingMore = true;
					adapter.activity.cartRefreshTask = new CartUpdateTask(adapter.activity);
					adapter.activity.cartRefreshTask.execute();
					

				} else {

					
					ToastUtil.show(adapter.activity,
							"请检查你的网络哦");
				}

			}
		}
	}
}
