/*
 * Holds the icon view of one payment-channel row; the constructor injects it with xUtils and tags
 * the row with this holder, so PayServiceAdapter can get it back from convertView.getTag().
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** 
 *  ListView 的 ViewHolder
 * 
 */
class PayServiceViewHolder {
	@ViewInject(R.id.pay_service_ico)
    ImageView iconView;	
	
	View itemView;
	
	final TradeListFragment owner;
	
	public PayServiceViewHolder(TradeListFragment fragment, View itemView) {
	    owner = fragment;
		this.itemView = itemView;
		ViewUtils.inject(this, itemView);
		itemView.setTag(this);
	}
}
