/*
 * Closes the insurance screen on click by finishing the activity passed in.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 返回事件
 */
class InsuranceBackClickListener implements View.OnClickListener {
	
	final ShoppingInsuranceLayoutActivity activity;
	
	InsuranceBackClickListener(ShoppingInsuranceLayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
