/*
 * Abstract base for the travel screens that fills the shared header views and handles their two
 * buttons: pre() closes the screen and next() is left to each subclass.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

public abstract class TravelsBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Looks the view up by id, so it must be called after setContentView, or findViewById returns
	 * null and the cast call fails.
	 */
	protected void setHeaderIcon(int d_res) {
		((ImageView) findViewById(R.id.headerIcon)).setImageResource(d_res);
	}
	protected void setHeaderTitle(String text) {
		((TextView) findViewById(R.id.headerTitle)).setText(text);
	}
	//标题右边的方法
	public abstract void next(View v);
	//标题左边返回方法
	public void pre(View v) {
		// Taps that come in quick succession are ignored, so a double tap finishes the activity
		// only once.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}

		finish();


	}
}
