/*
 * Runs waitForProduct on a worker thread, then loads the product's refund URL into the fragment's
 * WebView on the main thread.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

class RefundLoadTask extends AsyncTask<Void, Void, Void> {
	final ProductDetailFragment fragment;

	RefundLoadTask(ProductDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.waitForProduct();	
		return null;
	}
	 /**
	  * product is non-null here, since waitForProduct returns only after it has been set.
	  */
	 @Override
	protected void onPostExecute(Void result) {
		 //加载网址
		 fragment.webView.loadUrl(fragment.product.getRefundMobUrl());
		super.onPostExecute(result);
	}
	
	}
