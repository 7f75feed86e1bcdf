/*
 * Shows a product's refund page in a WebView once the host activity can supply the product.
 * onCreateView builds the view, configures the WebView and starts RefundLoadTask, which waits for
 * the product and then loads its refund URL. The activity field must be set in onCreateView before
 * that task starts, because waitForProduct polls it.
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

public class ProductDetailFragment extends Fragment {
	
	
	Product product;
	WebView webView;
	private ShopPingDetailsActivity activity;
	private String detailId;
	//当前应用的上下文环境
	protected Context appContext;
	//当前fragment的根视图
	protected View rootView;
	
	// 商品未加载完毕延时加载方法
	
	public void waitForProduct(){
		
		// Polls the activity every 300 ms until it returns a product. The loop exits only once
		// product is non-null, and an interrupt is printed while polling carries on. It is called
		// from the task's worker thread, not the main thread.
		if (product == null){
			do {
				
				try {
					Thread.sleep(300);  // sleepfor 300 milliseconds
					if (product == null) product = activity.getProduct();
				} catch ( InterruptedException e ) {
					e.printStackTrace();
				}

			} while ( this.product == null );
			
		}
	}
	
	/*
	 * fragment与activity产生关联时 回调这个方法
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		//获取全局的上下文环境
		appContext = activity.getApplicationContext();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.fragment_refund_policy, container,false);
		activity = (ShopPingDetailsActivity) getActivity();
		//获取传递过来的详情的ID
		detailId = activity.getProductKey();
		webView = (WebView) rootView.findViewById(R.id.web_view);
		WebSettings settings = webView.getSettings();
		
		// JavaScript, zoom controls and the wide viewport are set before the task can load the
		// page.
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
	
		//加载数据
		 new RefundLoadTask(this).execute();
		
		
		
		return rootView;
		
	}

	// 页面统计方法。
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShopPingTreasureDetailsFragment3");
	}

	// 页面统计方法
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShopPingTreasureDetailsFragment3"); // 统计页面
	}
}
