/*
 * Holds the views of one trade row, filled by xUtils ViewUtils.inject from the @ViewInject ids.
 * The holder stores itself as the row's tag so TradeOrderAdapter.getView can get it back when the
 * row is recycled. One holder class serves both row layouts.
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

class TradeViewHolder {
	final TradeOrderAdapter owner;
	/**
	 * Row root that getView returns.
	 */
	View view;

	@ViewInject(R.id.activity_my_trades_screen_item_orderno_textview)
	TextView orderNumView;
	@ViewInject(R.id.activity_my_trades_screen_item_trade_status_view)
	TextView statusView;
	@ViewInject(R.id.activity_my_trades_screen_item_goods_img)
	ImageView productImage;
	@ViewInject(R.id.activity_my_trades_screen_item_goods_txt)
	TextView titleView;
	@ViewInject(R.id.activity_my_trades_screen_item_subOrder_price)
	TextView priceView;
	@ViewInject(R.id.activity_my_trades_screen_item_subOrder_length)
	TextView foregiftView;
	@ViewInject(R.id.activity_my_trades_screen_item_subOrder_num)
	TextView quantityView;
	@ViewInject(R.id.activity_my_trades_screen_item_subOrder_time)
	ImageView arrowIcon;
	@ViewInject(R.id.activity_my_trades_screen_item_tie_none)
	LinearLayout tieContainer;
	@ViewInject(R.id.activity_my_trades_screen_item_tie_recycler)
	RecyclerView tieRecycler;

	@ViewInject(R.id.activity_my_trades_screen_multi_item_realpay)
	TextView paymentView;
	@ViewInject(R.id.activity_my_trades_screen_multi_item_rate)
	TextView rateButton;
	@ViewInject(R.id.activity_my_trades_screen_multi_item_buy_again)
	TextView buyAgainButton;
	@ViewInject(R.id.activity_my_trades_screen_multi_item_recycler)
	RecyclerView subOrderRecycler;

	/**
	 * Gift area: giftLayout is the clickable container, giftCountView the count label, and
	 * giftList the column that gets one child per gift. The toggle listeners find giftList again
	 * under the same id inside the clicked view.
	 */
	@ViewInject(R.id.activity_my_trades_screen_item_gift_container)
	LinearLayout giftLayout;
	@ViewInject(R.id.activity_my_trades_screen_item_gift_count_view)
	TextView giftCountView;
	@ViewInject(R.id.activity_my_trades_screen_item_gift_txt)
	LinearLayout giftList;

	/**
	 * The fields are set by inject rather than by assignment, so they are filled only once this
	 * constructor has run. The adapter reads them right after getTag.
	 */
	public TradeViewHolder(TradeOrderAdapter adapter, View convertView) {
		this.owner = adapter;
		this.view = convertView;
		ViewUtils.inject(this, view);
		view.setTag(this);
	}
}
