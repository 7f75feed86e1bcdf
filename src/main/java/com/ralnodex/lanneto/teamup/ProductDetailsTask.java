/*
 * Fetches price, stock and delivery tips for the fragment's current selection off the main thread,
 * then writes them into the fragment's views and the host activity. doInBackground reads the
 * chosen props, quantity, delivery type, location and selected tie ids from the fragment and
 * passes them to the ApiService request. onPostExecute runs on the main thread: it updates the
 * price and stock texts, sets the add-cart and stock flags on the activity, and enables or
 * disables the buy buttons. The loading dialog is dismissed on both the null and the normal path.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.lanneto.http.rq.ProductDetailsCallbackResponse;
import com.ralnodex.lanneto.utils.ApiService;

class ProductDetailsTask extends
		AsyncTask<Void, Void, ProductDetailsCallbackResponse> {
	final ShopPingDetailsFragment fragment;

	ProductDetailsTask(ShopPingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	// 获得商品详情信息
	protected ProductDetailsCallbackResponse doInBackground(Void... params) {
		// The helper is created lazily and kept on the fragment, so later runs reuse the same
		// instance.
		if (fragment.sharedHelper == null) {
			fragment.sharedHelper = new ApiService();
		}
		// Quantity and delivery type are turned into strings by concatenation, so quantity 2 is
		// sent as "2".
		ProductDetailsCallbackResponse productDetails = fragment.sharedHelper
				.requestProductDetailsCallback(fragment.getActivity(), fragment.shopToken,
						fragment.selectedPropsText, fragment.quantity + "", fragment.selectedPropsSummary,
						fragment.deliveryType + "", fragment.deliveryLocation, fragment.selectedTieIds);
		return productDetails;
	}

	// 当后台任务执行完毕
	protected void onPostExecute(
			ProductDetailsCallbackResponse productDetailsCallback) {
		// A null reply counts as a network failure. The toast is shown, the loading dialog is
		// dismissed and nothing else on screen changes.
		if (productDetailsCallback == null) {
			Toast.makeText(fragment.getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			if (fragment.dialog != null) {
				fragment.dialog.dismiss();
			}
			return;
		}
		Log.d("ShopPingDetailsFragment1", "提交SHU：" + (fragment.selectedPropsText));
		fragment.priceView.setText("价格:￥" + productDetailsCallback.getNewPrice() + "");

		Boolean isAddButtonEnabled = productDetailsCallback
				.getIsAddButtonEnabled();
		Log.d("ShopPingDetailsFragment1", "是否可加入购物车：" + isAddButtonEnabled);
		Boolean hasStock = productDetailsCallback.getHasStock();
		Log.d("ShopPingDetailsFragment1", "是否有货：" + hasStock);
		String stockTips = productDetailsCallback.getStockTips();

		// Stock tips replace the lease-date text only when they say something other than the plain
		// in-stock word; null, empty or exactly that word leave the previous text.
		if (stockTips != null && !stockTips.equals("")
				&& !stockTips.equals("有货")) {
			fragment.leaseDateView.setText(stockTips);
		}
		Log.d("ShopPingDetailsFragment1", "商品提示：" + stockTips);
		// The express tip is shown only while locationReady is set, and the flag is cleared right
		// after, so later refreshes skip it until something sets it true again.
		if (fragment.locationReady) {
			String expressTips = productDetailsCallback.getExpressTips();
			fragment.dateTextView.setText("现在有货" + expressTips);
			Log.d("ShopPingDetailsFragment1", "物流提示：" + expressTips);
		}
		fragment.locationReady = false;
		fragment.activity.setAddCartEnabled(isAddButtonEnabled);
		fragment.activity.setHasStock(hasStock);

		// Buy buttons are enabled only when the reply allows adding, reports stock and the
		// fragment's scrollEnabled flag is on; if any one of these is false, for example hasStock,
		// they are disabled.
		if (isAddButtonEnabled && hasStock && fragment.scrollEnabled) {
			fragment.activity.enableBuyButtons();
		} else {
			fragment.activity.disableBuyButtons();
		}
		if (fragment.dialog != null) {
			fragment.dialog.dismiss();
		}

		super.onPostExecute(productDetailsCallback);
	}
}
