/*
 * Holds the views of one sub-order row, which xUtils annotation injection binds from the row
 * layout. The holder stores itself as the row's tag so SubOrderAdapter2 can fetch it from recycled
 * views. Several views come in layout-and-text pairs: the adapter toggles the layout's visibility
 * and fills the text view, as with the shop name, address, contact and phone rows.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class SubOrderViewHolder {
	final ShoppingVIPTradeMessage activity;
	View rootView;
	@ViewInject(R.id.sub_order_item_product_image)
	ImageView productImage;
	@ViewInject(R.id.sub_order_item_title)
	TextView titleText;
	@ViewInject(R.id.sub_order_item_price)
	TextView priceText;
	@ViewInject(R.id.sub_order_foregift_fee)
	TextView foregiftText;
	@ViewInject(R.id.sub_order_item_num)
	TextView numText;
	@ViewInject(R.id.sub_order_tie_layout)
	LinearLayout tieLayout;
	/**
	 * Given a new horizontal layout manager and a TieAdapter on each bind that has set items.
	 */
	@ViewInject(R.id.sub_order_tie_list)
	RecyclerView tieList;
	/**
	 * Receives one inflated card per rendered info panel and is cleared on each bind.
	 */
	@ViewInject(R.id.sub_order_panel_container)
	LinearLayout panelContainer;
	/**
	 * Receives one inflated row per lease entry and is cleared on each bind that has a deposit.
	 */
	@ViewInject(R.id.sub_order_leases_layout)
	LinearLayout leasesLayout;
	@ViewInject(R.id.trade_message_cancel_text)
	TextView cancelButton;
	/**
	 * Shown only when the sub-order allows cancelling; cancelButton inside it carries the cancel
	 * listener.
	 */
	@ViewInject(R.id.trade_message_cancel_layout)
	RelativeLayout cancelLayout;
	@ViewInject(R.id.home_shop_layout)
	LinearLayout shopLayout;	
	@ViewInject(R.id.home_address_layout)
	LinearLayout addressLayout;
	@ViewInject(R.id.home_address_text)
	TextView addressText;
	@ViewInject(R.id.home_name_layout)
	LinearLayout nameLayout;
	@ViewInject(R.id.home_name_text)
	TextView nameText;
	@ViewInject(R.id.home_contact_layout)
	LinearLayout contactLayout;
	@ViewInject(R.id.home_contact_text)
	TextView contactText;
	@ViewInject(R.id.home_phone_layout)
	LinearLayout phoneLayout;
	@ViewInject(R.id.home_phone_text)
	TextView phoneText;
	public SubOrderViewHolder(ShoppingVIPTradeMessage activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
		ViewUtils.inject(this, rootView);
        rootView.setTag(this);
	}
}
