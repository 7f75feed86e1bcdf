/*
 * Caches the views of one trade list row: xUtils fills each ViewInject field from rootView, and
 * the holder is stored as the row's tag so code holding a reused row can recover it instead of
 * looking the views up again.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class TradeItemHolder {

	@ViewInject(R.id.nameview)
	TextView nameText;
	@ViewInject(R.id.phoneview)
	TextView phoneText;
	@ViewInject(R.id.addressview)
	TextView addressText;
	@ViewInject(R.id.avatar)
	ImageView avatarImage;
	@ViewInject(R.id.name)
	TextView titleText;
	@ViewInject(R.id.text)
	TextView subtitleText;
	@ViewInject(R.id.status)
	ImageView statusImage;
	@ViewInject(R.id.action)
	TextView actionText;
	@ViewInject(R.id.top)
	LinearLayout headerLayout;
	@ViewInject(R.id.team_list)
	RecyclerView tieList;
	@ViewInject(R.id.price)
	TextView priceText;
	@ViewInject(R.id.count)
	TextView countText;
	@ViewInject(R.id.total)
	TextView totalText;
	@ViewInject(R.id.product_list)
	RecyclerView productList;
	@ViewInject(R.id.ll_bottom)
	LinearLayout footerLayout;
	@ViewInject(R.id.tv_bottom)
	TextView footerText;
	@ViewInject(R.id.bottom)
	LinearLayout bottomLayout;
	View rootView;

	final TradeListAdapter4 owner;

	public TradeItemHolder(TradeListAdapter4 controller, View rootView) {
		owner = controller;
		this.rootView = rootView;
		// Runs after rootView is set; until inject returns, every annotated field is null.
		ViewUtils.inject(this, rootView);
		// Lets code holding the row view get this holder back through getTag.
		rootView.setTag(this);
	}
}
