/*
 * Binds the icon view of a pay-service row through xUtils annotation injection, then stores itself
 * as the row's tag so the adapter can fetch it from recycled views.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class PayServiceViewHolder {
	final ShoppingVIPTradeMessage activity;
	View rootView;
	@ViewInject(R.id.pay_popup_window_item_icon)
	ImageView icon;
	public PayServiceViewHolder(ShoppingVIPTradeMessage activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
		ViewUtils.inject(this, rootView);
        rootView.setTag(this);
	}
}
