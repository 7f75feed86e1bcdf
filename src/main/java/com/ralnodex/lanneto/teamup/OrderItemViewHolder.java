/*
 * Holds the views of one order row so the adapter can reuse them instead of looking them up again.
 * xUtils ViewUtils fills each @ViewInject field from the item view; the fields cover the header,
 * product list, price footer, action area, sub-order list, gift area and tie-in list. The
 * constructor also keeps the row's root view and the owning adapter.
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

/** 
 *  ListView 的 ViewHolder
 * 
 */
class OrderItemViewHolder {
	@ViewInject(R.id.iv_cover)
    ImageView productImage;	
	
	@ViewInject(R.id.tv_title)
    TextView titleText;
	@ViewInject(R.id.tv_subtitle)
    TextView subtitleText;
	
	@ViewInject(R.id.iv_status)
	ImageView statusMarker; // 状态

	@ViewInject(R.id.tv_status)
	TextView statusText;	
	
	@ViewInject(R.id.tv_left_button)
    TextView primaryButton;
	@ViewInject(R.id.tv_mid_button)
    TextView middleButton;
	@ViewInject(R.id.tv_right_button)
	TextView secondaryButton;
	View rootView;
	@ViewInject(R.id.v_header)  
	LinearLayout headerLayout; // view头部
	@ViewInject(R.id.rv_product)
	RecyclerView productList;
	
	// 脚部视图
	@ViewInject(R.id.v_footer)
	LinearLayout footerLayout;
	@ViewInject(R.id.tv_price)  
	TextView priceText;
	@ViewInject(R.id.tv_count)  
	TextView numText;
	@ViewInject(R.id.tv_total)
	TextView paymentText;

    @ViewInject(R.id.v_action)  
    LinearLayout actionLayout;
    @ViewInject(R.id.tv_down_time)  
    TextView actionText;
    
    @ViewInject(R.id.rv_suborder)
    RecyclerView subOrderList; //子订单

    @ViewInject(R.id.tv_trade_id)
    TextView tradeIdText;
    @ViewInject(R.id.tv_foregift)
    TextView foregiftText;
    @ViewInject(R.id.ll_give)
    LinearLayout giveLayout; // 赠品区，点击展开
    @ViewInject(R.id.giveContainerLinearLayout)
    LinearLayout giveContainer;
    @ViewInject(R.id.tv_give_count)
    TextView giveCountText;
    @ViewInject(R.id.ll_tie)
    LinearLayout tieLayout;
    @ViewInject(R.id.rv_tie)
    RecyclerView tieList;
    final TradeListAdapter owner;
	
	public OrderItemViewHolder(TradeListAdapter owner, View itemView) {
	    this.owner = owner;
		this.rootView = itemView;
		// Must run before the null check below, which inspects what injection left in
		// giveContainer.
		ViewUtils.inject(this, itemView);
		// The multi-product row holds its gifts in sub_orders_layout, which ExpandSubOrdersListener toggles.
		if (giveContainer == null) giveContainer = (LinearLayout) itemView.findViewById(R.id.sub_orders_layout);
		// Tagging lets the adapter get this holder back from a recycled view with getTag and skip
		// the lookups.
		itemView.setTag(this);
	}
}
