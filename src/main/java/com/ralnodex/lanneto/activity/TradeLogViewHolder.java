/*
 * Holds the views of one trade log row. ViewUtils.inject fills the @ViewInject fields from the row
 * view, and the holder stores itself as that view's tag so the row can be reused.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class TradeLogViewHolder {
	
	@ViewInject(R.id.first_row_view)
	View firstRowView;
	@ViewInject(R.id.icon_view)
	ImageView iconView;
	@ViewInject(R.id.second_row_view)
	View secondRowView;
	@ViewInject(R.id.title_view)
	TextView titleView;
	@ViewInject(R.id.subtitle_view)
	TextView subtitleView;
	
	View itemView;
	final ShoppingVIPTradeLog tradeLog;

	public TradeLogViewHolder(ShoppingVIPTradeLog tradeLog, View convertView) {
		this.tradeLog = tradeLog;
		this.itemView = convertView;
		ViewUtils.inject(this, convertView);
		convertView.setTag(this);
	}
}
