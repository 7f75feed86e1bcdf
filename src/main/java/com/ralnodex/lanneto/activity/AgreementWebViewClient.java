/*
 * WebViewClient that loads each requested URL into the activity's own webView and returns true, so
 * the WebView treats the navigation as handled here.
 */
package com.ralnodex.lanneto.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {
	
	final RegisterAgreementActivity activity;
	
	AgreementWebViewClient(RegisterAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.webView.loadUrl(url);
		return true;
	}
}
