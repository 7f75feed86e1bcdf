/*
 * Toggles the gift list of ShoppingVIPTradeMessage between two views. Collapsed, only the first
 * gift shows, on one truncated line; expanded, every gift row shows with its full text. expanded
 * starts false, so the first tap expands.
 */
package com.ralnodex.lanneto.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ExpandCollapseClickListener implements OnClickListener {
		
	final ShoppingVIPTradeMessage message;
	private boolean expanded;
	private ImageView arrowIcon;
		
	ExpandCollapseClickListener(ShoppingVIPTradeMessage message) {
		this.message = message;
		this.expanded = false;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		expanded = !expanded;
		if (expanded) {
			// The arrow is found only when expanding and is kept in a field. Collapsing reuses it,
			// which works because a collapse always follows an expand.
			arrowIcon = (ImageView) v.findViewById(R.id.arrow_icon);
			arrowIcon.setImageResource(R.drawable.up_arrow);
			message.firstGiftNameText.setEllipsize(null);
			message.firstGiftNameText.setSingleLine(false);
			message.giftNameText.setEllipsize(null);
			message.giftNameText.setSingleLine(false);
			// Row 0 is always left visible; only rows 1 to gifts.size()-1 of giftListLayout are
			// switched, so the layout needs one child per gift.
			for (int i = 0; i < message.gifts.size(); i++) {
				if (i == 0) {
					continue;
				}
				message.giftListLayout.getChildAt(i).setVisibility(View.VISIBLE);
			}
		} else {
			arrowIcon.setImageResource(R.drawable.down_arrow);
			message.firstGiftNameText.setEllipsize(TextUtils.TruncateAt.END);
			message.firstGiftNameText.setLines(1);
			message.firstGiftNameText.setSingleLine(true);
			for (int i = 0; i < message.gifts.size(); i++) {
				if (i == 0) {
					continue;
				}
				message.giftListLayout.getChildAt(i).setVisibility(View.GONE);
			}
		}
	}
}
