/*
 * Opens ShoppingInsuranceLayoutActivity for one control item, passing the item as the
 * "insurance_controlItem" extra and starting it from the context given to the constructor rather
 * than through the owner.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.ControlItem;
import com.ralnodex.lanneto.utils.NetworkUtils;

class InsuranceDetailClickListener implements View.OnClickListener {

	final ShoppingConfirmIndentaOtherMessage owner;

	private final ControlItem item;

	private final Context context;

	InsuranceDetailClickListener(ShoppingConfirmIndentaOtherMessage activity, Context context,
			ControlItem item) {
		owner = activity;
		this.context = context;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		Intent intent = new Intent(context,
				ShoppingInsuranceLayoutActivity.class);
		intent.putExtra("insurance_controlItem", item);
		context.startActivity(intent);
	}

}
