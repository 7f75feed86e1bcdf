/*
 * Shows a titled web page chosen by the integer "deptnumber" extra, with a loading overlay toggled
 * by BooleanFlag events from EventBus. onCreate injects views, registers a connectivity receiver
 * and the EventBus subscriber, hides the WebView scroll bars, reads the page type and calls
 * loadPage. onDestroy unregisters both the receiver and the subscriber.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_register_agreement)
public class RegisterAgreementActivity extends Activity {
	private int pageType;
	
	@ViewInject(R.id.customer_web)
	WebView webView;
	
	@ViewInject(R.id.agreement_text)
	private TextView titleText;
	
	@ViewInject(R.id.loading_view)
	private LinearLayout loadingLayout;
	private NetReceiver netReceiver;
	
	
	
	private void registerNetReceiver(){
    	netReceiver = new NetReceiver();
    	IntentFilter filter = new IntentFilter();
    	filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);    	
    	registerReceiver(netReceiver, filter);
    }	
	@OnClick(R.id.register_agreement_back)
	public void RegisterAgreementBack(View view){
		this.finish();
	}
	
	
	/**
	 * Page types 1, 2 and 3 each set a title and a URL. Any other value loads nothing and leaves
	 * the title as the layout defines it.
	 */
	private void loadPage() {
		// The client is set before loadUrl so that the first load already goes through it.
		webView.setWebViewClient(new AgreementWebViewClient(this));
		if (pageType == 1) {
			titleText.setText("关于我们");
			webView.loadUrl("http://shared.travelhub.example/Agreements/Protocol/11");
		} else if (pageType == 2) {
			titleText.setText("旅途家注册协议");
			webView.loadUrl("http://shared.travelhub.example/Agreements/register");
		} else if (pageType == 3) {
			titleText.setText("给我打分");
			webView.loadUrl("https://www.baidu.com/index.php?tn=monline_3_dg");
		}
	}
	
	/**
	 * Passing true hides the overlay (GONE) and false shows it. Each call also attaches a new
	 * AgreementBackListener to the overlay.
	 */
	public void setLoadingVisible(boolean enabled ){
		if (loadingLayout !=null) {
			loadingLayout.setVisibility( enabled? View.GONE : View.VISIBLE);
			loadingLayout.setOnClickListener(new AgreementBackListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		registerNetReceiver();
		//注册EventBus
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "RegisterAgreementActivity");
		
		//关闭滚动条
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		
		// Needs extras on the Intent, since a null Bundle would fail here. RegisterActivity opens
		// this screen with 2, which selects the registration agreement.
		pageType = getIntent().getExtras().getInt("deptnumber");
		loadPage();
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registrations in onCreate, so this screen stops receiving BooleanFlag
		// events once it is destroyed.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);	
		super.onDestroy();
	}
	
	public void onEventMainThread(BooleanFlag event){
		setLoadingVisible(event.getEnabled());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterAgreementActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterAgreementActivity"); 
		MobclickAgent.onResume(this);
	}
}
