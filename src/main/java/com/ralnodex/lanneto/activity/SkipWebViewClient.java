/*
 * WebView client for ShoppingSkipBaseWebViewActivity that never lets the page navigate itself:
 * each link opens a new ShoppingHomeSkipBaseActivity, the title bar follows the loaded page's
 * title, and resources with certificate errors are not loaded.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SkipWebViewClient extends WebViewClient {
    final ShoppingSkipBaseWebViewActivity activity;

    SkipWebViewClient(ShoppingSkipBaseWebViewActivity shoppingSkipBaseWebViewActivity) {
        this.activity = shoppingSkipBaseWebViewActivity;
    }

    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    public void onPageFinished(WebView view, String url) {
        this.activity.titleView.setText(view.getTitle());
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // For an hnw: link, the text between the first and second colon becomes posUrl, so
        // "hnw:abc" passes "abc"; any other URL is passed whole.
        if (url.startsWith("hnw:")) {
            String[] strings = url.split(":");
            Intent intent = new Intent(this.activity, ShoppingHomeSkipBaseActivity.class);
            intent.putExtra("posUrl", strings[1]);
            this.activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(this.activity, ShoppingHomeSkipBaseActivity.class);
            intent2.putExtra("posUrl", url);
            this.activity.startActivity(intent2);
        }
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops loading whatever failed the certificate check.
        handler.cancel();
    }
}
