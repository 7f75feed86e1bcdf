/*
 * Shows the product description page in a JavaScript-enabled WebView inside the details screen.
 * Since the product may not be loaded yet, DescriptionLoadTask polls the host activity through
 * waitForProduct on a background thread and loads the URL once it appears.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanneto.http.rq.Product;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 商品详情界面的商品详情页面, 只用来显示一个 WebView, 其中主要内容为 product. getDescriptionMobUrl()
 * 
 * 
 */
public class ProductDescriptionFragment extends Fragment {
	private String productKey;
	private ShopPingDetailsActivity detailsActivity;
	/** 获取当前的商品 */
	Product product;
	protected Context context;
	protected View rootView;
	WebView descriptionView;

	/**
	 * Polls the host activity every 300 ms until it returns a product, then keeps it; it blocks,
	 * so it must run off the main thread, and an interrupt is only printed, so polling goes on.
	 */
	public void waitForProduct() {
		// while循环获取当前的商品
		while (product == null) {
			try {
				Thread.sleep(300);
				if (product == null) {
					product = this.detailsActivity.getProduct();
				} else
					break;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity.getApplicationContext();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_shop_ping_treasure,
				container, false);
		// The host must be ShopPingDetailsActivity; detailsActivity is set before the task starts
		// because waitForProduct reads it.
		detailsActivity = (ShopPingDetailsActivity) getActivity();
		this.productKey = detailsActivity.getProductKey();
		descriptionView = (WebView) rootView
				.findViewById(R.id.wv_fragment_shop_ping_treasure);
		WebSettings settings = descriptionView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		/** load 详细评情页 */
		new DescriptionLoadTask(this).execute();
		return rootView;
	}

	@Override
	public void onPause() {
		descriptionView.reload();
		super.onPause();
		MobclickAgent.onPageEnd("ShopPingTreasureDetailsFragment1");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShopPingTreasureDetailsFragment1");
	}

}
