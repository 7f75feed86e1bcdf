/*
 * Toggles one row's gift list between two states: only the first gift on a single truncated line,
 * or all gifts with their full text. On each click it reloads the row's gives into adapter.gifts
 * and flips a per-listener flag. It then swaps the arrow icon and shows or hides children 1 and up
 * of the gift container, which getView filled with one child per gift.
 */
package com.ralnodex.lanneto.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class GiftExpandListener implements OnClickListener {
	
	private ImageView arrowIcon;
	private LinearLayout giftContainer;
	/**
	 * Starts false, so the first click always expands. The collapse branch depends on this,
	 * because arrowIcon and giftContainer are only found on an expanding click.
	 */
	private boolean expandFlag;
	final ShoppingCarAdapter adapter;
	private final int position;
	
	GiftExpandListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
		expandFlag = false;
	}

	@Override
	public void onClick(View view) {

		if (!NetworkUtils.isFastDoubleClick()) {
			
			adapter.gifts = adapter.activity.subOrders
					.get(position).getGives();

			expandFlag = !expandFlag;

			if (expandFlag) {
				
				// Both views are looked up inside the clicked footer and kept for the next,
				// collapsing click.
				arrowIcon = (ImageView) view
						.findViewById(R.id.shopping_car_buy_car_show_gap_iv);
				giftContainer = (LinearLayout) view
						.findViewById(R.id.shopping_car_mactondald_llayout);

				arrowIcon.setImageResource(R.drawable.account_arrow_up);
				// firstGiftNameView and giftNameView are adapter-wide fields last assigned in
				// getView, not views looked up from this row.
				adapter.firstGiftNameView.setEllipsize(null);
				adapter.firstGiftNameView.setSingleLine(false);

				adapter.giftNameView.setEllipsize(null);
				adapter.giftNameView.setSingleLine(false);
				
				for (int i = 0; i < adapter.gifts.size(); i++) {

					// Child 0 is never hidden, so the first gift stays visible in both states.
					if (i != 0) {


						giftContainer.getChildAt(i).setVisibility(View.VISIBLE);
					}
				}

			} else {

				arrowIcon.setImageResource(R.drawable.account_arrow_down);
				adapter.firstGiftNameView.setEllipsize(TextUtils.TruncateAt.END);
				adapter.firstGiftNameView.setLines(1);
				adapter.firstGiftNameView.setSingleLine(true);

				for (int i = 0; i < adapter.gifts.size(); i++) {
					
					if (i != 0) {


						giftContainer.getChildAt(i).setVisibility(View.GONE);
					}
				}
			}
		}
	}
}
