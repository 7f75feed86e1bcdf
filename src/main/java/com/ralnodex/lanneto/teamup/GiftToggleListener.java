/*
 * Expands and collapses the gift list of a trade row with one sub-order when its gift area is
 * clicked. Each accepted click rebuilds the merged gift list (trade-level gifts, then the first
 * sub-order's gifts) only to know how many child rows to toggle. Expanding shows every child after
 * the first and lets the first and last rows wrap. Collapsing hides those children again and
 * truncates the first row to one line, using the views that the last expand kept in fields.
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

class GiftToggleListener implements View.OnClickListener {
	final TradeOrderAdapter owner;
	private final int position;
	/**
	 * Starts false, so clicks alternate between expand and collapse. getView attaches a new
	 * listener on every bind, which resets the state to collapsed.
	 */
	private boolean up;
	private ImageView arrowIcon;
	private LinearLayout giftContainer;
	private TextView titleView, nameView;

	GiftToggleListener(TradeOrderAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
		up = false;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			ArrayList<TradeGive> allGives = new ArrayList<TradeGive>();
			// Also overwrites the adapter's shared gives field with this trade's list.
			owner.gives = owner.owner.trades.get(position).getTradeGives();
			for (int i = 0; i < owner.gives.size(); i++) {
				allGives.add(owner.gives.get(i));
			}
			List<TradeGive> gives2 = owner.owner.trades.get(position).getSubOrders().get(0)
					.getTradeGives();
			for (int i = 0; i < gives2.size(); i++) {
				allGives.add(gives2.get(i));
			}

			up = !up;
			if (up) {
				arrowIcon = (ImageView) v.findViewById(R.id.trade_item_gift_arrow);
				giftContainer = (LinearLayout) v.findViewById(R.id.activity_my_trades_screen_item_gift_txt);

				arrowIcon.setImageResource(R.drawable.shopping_account_arrow_up);
				titleView = (TextView) giftContainer.getChildAt(0)
						.findViewById(R.id.trade_item_gift_view);
				// The adapter inflates one child per merged gift, so with 1 trade gift and 2 item
				// gifts this picks child 2, the last row.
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
