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
	LinearLayout rootLayout;

	@ViewInject(R.id.lw_image_membership_orders_info)
	ImageView iconImage;

	@ViewInject(2131296774)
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
	
	@ViewInject(R.id.layout_membership_orders_special_list)
	ListView itemList;
	
	@ViewInject(R.id.layout_membership_orders_summery_win)
	LinearLayout footerLayout;
	
	@ViewInject(R.id.layout_total_membership_orders)
	TextView totalText;
	
	@ViewInject(R.id.layout_membership_orders_bottom_info)
	LinearLayout actionLayout;

	View itemView;
	final ShoppingVIPApplyForAfterSale activity;

	public RefundGroupHolder(ShoppingVIPApplyForAfterSale activity,View itemView, int pos) 
	{
		this.activity = activity;
		this.itemView = itemView;
		// Injection must run before rootLayout is touched below, otherwise the field is still
		// null.
		ViewUtils.inject(this, itemView);
		// Tagging the row view with this holder lets adapters get it back through getTag on
		// recycled views.
		itemView.setTag(this);
		// rootLayout carries the group position as an Integer tag, set once here. A recycled view
		// keeps the position it was built with.
		rootLayout.setTag(pos);
	}
}
