/*
 * Expands or collapses the gift list of one row in the VIP service details list when that row's
 * toggle is clicked. It finds the row's arrow and gift container in the activity's position-keyed
 * maps, which VipServiceDetailsAdapter.getView fills on each bind. It then flips its flag and
 * saves it under "VIPServiceDetails" plus the position, so getView can redraw the same state.
 */
package com.ralnodex.lanneto.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ConfigPreferences;

class GiftToggleListener2 implements View.OnClickListener {
	private TextView firstGiftView;
	private final int position;
	final VipServiceDetailsAdapter adapter;
	/**
	 * Starts false in every instance, and getView makes a new instance on each bind, so the first
	 * click after a rebind always expands.
	 */
	private boolean expanded;

	GiftToggleListener2(VipServiceDetailsAdapter paramVipServiceDetailsAdapter,
			int paramInt) {
		this.adapter = paramVipServiceDetailsAdapter;
		position = paramInt;
		expanded = false;
	}

	public void onClick(View paramView) {
		adapter.arrowView = adapter.activity.imageViews.get(position);
		adapter.giftContainer = adapter.activity.linearLayouts.get(position);
		firstGiftView = ((TextView) adapter.giftContainer.getChildAt(0).findViewById(
				R.id.tv_vip_service_details_item_gift_tip));
		expanded = (!expanded);
		ConfigPreferences.putBoolean(adapter.activity.getApplicationContext(),
				"VIPServiceDetails" + position, expanded);
		if (expanded) {
			adapter.arrowView
					.setImageResource(R.drawable.ic_chevron_down_black_24dp);
			firstGiftView.setEllipsize(null);
			firstGiftView.setSingleLine(false);
			// Index 0 stays visible in both states; only its line wrapping changes.
			for (int i = 0; i < adapter.giftContainer.getChildCount(); ++i)
				if (i != 0)
					adapter.giftContainer.getChildAt(i).setVisibility(View.VISIBLE);
		} else {
			adapter.arrowView
					.setImageResource(R.drawable.ic_chevron_left_black_24dp);
			firstGiftView.setEllipsize(TextUtils.TruncateAt.END);
			firstGiftView.setLines(1);
			firstGiftView.setSingleLine(true);
			for (int i = 0; i < adapter.giftContainer.getChildCount(); ++i)
				if (i != 0)
					adapter.giftContainer.getChildAt(i).setVisibility(View.GONE);
		}
	}
}
