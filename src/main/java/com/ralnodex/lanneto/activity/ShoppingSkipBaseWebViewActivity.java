/*
 * Opens the URL passed in the "URL" intent extra in a WebView, with JavaScript, built-in zoom and
 * wide viewport turned on. Without a network connection it only shows a toast. In that case the
 * views are never looked up, webView stays null and the back arrow has no listener.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 打开传入 URL 的 WebView 页面
 */
public class ShoppingSkipBaseWebViewActivity extends FragmentActivity implements View.OnClickListener {

	private String url;

	private WebView webView;
	TextView titleView;
	private ImageView backButton;
	private String sessionKey;

	/**
	 * Only the back arrow is handled here, and it closes the page.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.shopping_skip_back:
				finish();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shopping_skip_webview);

		boolean networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!networkAvailable) {
			Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = getIntent();
			url = intent.getStringExtra("URL");
			sessionKey = AppPreferences.getString(this, "mSessionKey");
			webView = (WebView) findViewById(R.id.shopping_skip_webview);
			titleView = (TextView) findViewById(R.id.shopping_skip_title);
			backButton = (ImageView) findViewById(R.id.shopping_skip_back);
			// The back arrow gets its listener only on this branch, so with no network a tap on it
			// does nothing.
			backButton.setOnClickListener(this);
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setBuiltInZoomControls(true);
			settings.setUseWideViewPort(true);
			webView.loadUrl(url);
			webView.setWebViewClient(new SkipWebViewClient(this));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
