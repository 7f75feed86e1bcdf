/*
 * Builds one button per entry in the trade screen's actions list. getView inflates a new row or
 * reuses a recycled one. It then maps the action string to a label and to a click listener that
 * holds this adapter, and the listeners reach the activity through the adapter. An unknown action
 * string leaves a reused row with its earlier label and listener.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ralnodex.lanneto.R;

/**
 * 交易订单动态按钮加载
 */
class TradeActionAdapter extends BaseAdapter {
	
	final ShoppingVIPTradeMessage message;
	/**
	 * Overwritten on every getView, so it points at the most recently bound row; PayClickListener
	 * anchors its popup to this button.
	 */
	ButtonHolder holder;
	
	TradeActionAdapter(ShoppingVIPTradeMessage message) {
		this.message = message;
	}

	@Override
	public int getCount() {
		return message.actions.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Items are not exposed; rows are built directly from message.actions by index.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated without a parent. The holder is stored as the view's tag, so
			// recycled rows skip findViewById.
			convertView = LayoutInflater.from(message).inflate(R.layout.activity_trade_action, null);
			holder = new ButtonHolder(message);
			holder.button = (Button) convertView.findViewById(R.id.button_view);
			convertView.setTag(holder);
		} else {
			holder = (ButtonHolder) convertView.getTag();
		}
		String action = message.actions.get(index);
		if ("trade_cancel".equals(action)) {
			holder.button.setText("取消订单");
			holder.button.setOnClickListener(new TradeCancelClickListener(this));
		} else if ("trade_apple_after_sale".equals(action)) {
			holder.button.setText("申请售后");
			holder.button.setOnClickListener(new AfterSaleClickListener(this));
		} else if ("trade_by_again".equals(action)) {
			holder.button.setText("再次购买");
			holder.button.setOnClickListener(new BuyAgainClickListener(this));
		} else if ("trade_pay".equals(action)) {
			holder.button.setText("付款");
			holder.button.setOnClickListener(new PayClickListener(this));
		} else if ("trade_comment".equals(action)) {
			holder.button.setText("评价晒单");
			holder.button.setOnClickListener(new CommentClickListener3(this));
		} else if ("trade_istake".equals(action)) {
			holder.button.setText("确认收货");
			holder.button.setOnClickListener(new ConfirmReceiptClickListener(this));
		} else if ("trade_rent".equals(action)) {
			holder.button.setText("租赁补扣");
			holder.button.setOnClickListener(new RentClickListener(this));
		} else if ("trade_return_product".equals(action)) {
			holder.button.setText("返还装备");
			holder.button.setOnClickListener(new ReturnProductClickListener(this));
		}
		return convertView;
	}
}
