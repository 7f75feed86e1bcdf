/*
 * Waits on a background thread until the fragment has its product, then, back on the main thread,
 * loads that product's mobile description URL into the fragment's WebView.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

/**
 * 等待获取商品后加载商品详情页
 * 
 */

class DescriptionLoadTask extends AsyncTask<Void, Void, Void> {
	final ProductDescriptionFragment fragment;

	DescriptionLoadTask(ProductDescriptionFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.waitForProduct();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		showDescription(result);
	}

	protected void showDescription(Void result) {
		// product is non-null here because doInBackground returned only after waitForProduct saw
		// it set.
		fragment.descriptionView.loadUrl(fragment.product.getDescriptionMobUrl());
		super.onPostExecute(result);
	}

}
