/*
 * Expands and collapses the gift list of a trade row with several sub-orders when its gift area is
 * clicked. Each accepted click merges the trade-level gifts with the gifts of every sub-order,
 * skipping null lists and null entries, only to know how many child rows to toggle. Expanding
 * shows every child after the first and lets the first and last rows wrap. Collapsing hides those
 * children again and truncates the first row to one line, using the views that the last expand
 * kept in fields.
 */
package com.ralnodex.lanneto.teamup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.TradeGive;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class MultiGiftToggleListener implements View.OnClickListener {
	final TradeOrderAdapter owner;
	private final int position;
	/**
	 * Starts false, and a new listener is attached on each bind, so the first click on a freshly
	 * bound row always expands.
	 */
	private boolean up;
	private ImageView arrowIcon;
	private LinearLayout giftContainer;
	private TextView titleView, nameView;

	MultiGiftToggleListener(TradeOrderAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
		up = false;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			ArrayList<TradeGive> allGives = new ArrayList<TradeGive>();
			// Writes the adapter's shared subOrders and gives fields before reading them.
			owner.subOrders = owner.owner.trades.get(position).getSubOrders();
			owner.gives = owner.owner.trades.get(position).getTradeGives();
			for (int i = 0; i < owner.gives.size(); i++) {
				allGives.add(owner.gives.get(i));
			}

			for (int i = 0; i < owner.subOrders.size(); i++) {
				List<TradeGive> gives = owner.subOrders.get(i).getTradeGives();
				if (gives != null && gives.size() != 0) {
					for (int j = 0; j < gives.size(); j++) {
						TradeGive give = gives.get(j);
						if (give != null) {
							allGives.add(give);
						}
					}
				}
			}

			up = !up;
			if (up) {
				arrowIcon = (ImageView) v
						.findViewById(R.id.trade_item_gift_arrow);
				giftContainer = (LinearLayout) v
						.findViewById(R.id.activity_my_trades_screen_item_gift_txt);

				arrowIcon.setImageResource(R.drawable.shopping_account_arrow_up);
				titleView = (TextView) giftContainer.getChildAt(0)
						.findViewById(R.id.trade_item_gift_view);
				// With 1 trade gift and sub-orders holding 2 and 1 gifts, this picks child 3, the
				// last row the adapter inflated for the same merged list.
				nameView = (TextView) giftContainer.getChildAt(allGives.size() - 1)
						.findViewById(R.id.trade_item_gift_view);
				titleView.setEllipsize(null);
				titleView.setSingleLine(false);
				nameView.setEllipsize(null);
				nameView.setSingleLine(false);
				for (int i = 0; i < allGives.size(); i++) {
					if (i != 0) {
						giftContainer.getChildAt(i).setVisibility(View.VISIBLE);
					}
				}
			} else {
				arrowIcon.setImageResource(R.drawable.right_arrow);
				titleView.setEllipsize(TextUtils.TruncateAt.END);
				titleView.setLines(1);
				titleView.setSingleLine(true);
				for (int i = 0; i < allGives.size(); i++) {
					if (i != 0) {
						giftContainer.getChildAt(i).setVisibility(View.GONE);
					}
				}
			}
		}
	}
}
