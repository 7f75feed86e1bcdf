/*
 * Holds the views of one sub-order group row on the after-sale screen, bound through xUtils
 * annotation injection against the row's view ids. Creating a holder injects the fields, stores
 * the holder as the row view's tag so it can be read back from a recycled view, and tags the
 * select area with the group position. The fields cover the product summary, the status, an inner
 * list of ties, the totals and action area, a quantity stepper and the gift items.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class RefundGroupHolder {
	@ViewInject(R.id.lauout_item_layout_membership_orders)
	LinearLayout selectArea;

	@ViewInject(R.id.lw_image_membership_orders_info)
	ImageView productImage;

	@ViewInject(R.id.mark_image_0206)
	ImageView markImage;

	@ViewInject(R.id.lw_text_membership_orders_title)
	TextView titleText;

	@ViewInject(R.id.lw_text_membership_orders_pludate)
	TextView subtitleText;

	@ViewInject(R.id.lw_text_membership_orders_count)
	TextView countText;

	@ViewInject(R.id.lw_text_membership_orders_price)
	TextView priceText;

	@ViewInject(R.id.layout_membership_orders_status)
	ImageView statusIcon;

	@ViewInject(R.id.lw_text_membership_orders_status)
	TextView statusText;
	
	@ViewInject(R.id.layout_membership_orders_arrow)
	ImageView expandIcon;
	
	@ViewInject(R.id.lw_text_membership_orders_comment)
    TextView noteText;
	
	/**
	 * A ListView nested inside the row, which shows the group's ties.
	 */
	@ViewInject(R.id.layout_membership_orders_special_list)
	ListView tieListView;
	
	@ViewInject(R.id.layout_membership_orders_summery_win)
	LinearLayout footerLayout;
	
	@ViewInject(R.id.layout_total_membership_orders)
	TextView totalText;
	
	@ViewInject(R.id.layout_membership_orders_bottom_info)
	LinearLayout actionLayout;

	/**
	 * The fields from here down are the row's selection icon, deposit text, quantity stepper and
	 * gift views.
	 */
	@ViewInject(R.id.btn_pro_select)
	ImageView selectIcon;
	@ViewInject(R.id.tv_deposit)
	TextView depositText;
	@ViewInject(R.id.tv_max_count_hint)
	TextView maxCountHint;
	@ViewInject(R.id.tv_num)
	TextView numText;
	@ViewInject(R.id.tv_decrease)
	TextView decreaseButton;
	@ViewInject(R.id.tv_increase)
	TextView increaseButton;
	@ViewInject(R.id.ll_gift)
	LinearLayout giftLayout;
	@ViewInject(R.id.tv_gift_count)
	TextView giftCountText;
	@ViewInject(R.id.ll_gift_items)
	LinearLayout giftContainer;

	/**
	 * The inflated row view, kept so the caller can return it as the row.
	 */
	View rootView;
	final ShoppingVIPApplyForAfterSale activity;

	/**
	 * pos is used only for the select area's tag and is not stored on the holder.
	 */
	public RefundGroupHolder(ShoppingVIPApplyForAfterSale activity,View itemView, int pos) 
	{
		this.activity = activity;
		this.rootView = itemView;
		// Injection must run before selectArea is touched below, otherwise the field is still
		// null.
		ViewUtils.inject(this, itemView);
		itemView.setTag(this);
		// selectArea carries the group position as an Integer tag, set once here. A recycled view
		// keeps the position it was built with.
		selectArea.setTag(pos);
	}
}
