/*
 * Submits the cancellation reason typed into the dialog of ShoppingVIPTradeMessage. An empty or
 * whitespace-only reason, or a missing network, only shows a toast. Otherwise the reason is stored
 * in pendingTag, and actionType selects what follows. Type 1 fills the extraInfo fields from the
 * sub-order at position, then starts a SubmitPayTask. Type 2 sets loaded and starts the task
 * directly. Both types dismiss the dialog, and any other type stops after storing the reason.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

/**
 * 取消原因提交事件
 */
class CancelReasonSubmitListener implements OnClickListener {
	
	final ShoppingVIPTradeMessage message;
	private final int actionType;
	private final int position;
	
	CancelReasonSubmitListener(ShoppingVIPTradeMessage message, int actionType, int position) {
		this.message = message;
		this.actionType = actionType;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		String reason = message.searchInput.getText().toString().trim();
		if (reason.isEmpty()) {
			ToastUtil.show(message, "请填写取消原因哦，亲");
		} else {
			if (NetworkUtils.isNetworkAvailable(message)) {
				message.pendingTag = reason;
				if (actionType == 1) {
					message.finishing = true;
					SubOrder subOrder = message.subOrders.get(position);
					if (subOrder != null) {
						message.extraInfo1 = subOrder.getSubOrderID();
						message.extraInfo2 = String.valueOf(subOrder.getNum());
						List<TradeTie> ties = subOrder.getTradeTies();
						// Builds semicolon-joined lists of tie IDs and tie counts, skipping null
						// ties. Starting from empty strings, ties (7, 2) and (9, 1) give "7;9;"
						// and "2;1;", and the trims below cut the final semicolon to leave "7;9"
						// and "2;1".
						for (int i = 0; i < ties.size(); i++) {
							TradeTie tie = ties.get(i);
							if (tie == null) {
								continue;
							}
							int tieId = tie.getID();
							int tieNum = tie.getTieNum();
							message.extraInfo3 += tieId + ";";
							message.extraInfo4 += tieNum + ";";
						}
						if (message.extraInfo3 != null && !message.extraInfo3.isEmpty()) {
							message.extraInfo3 = message.extraInfo3.substring(0, message.extraInfo3.length()-1);
						}
						if (message.extraInfo4 != null && !message.extraInfo4.isEmpty()) {
							message.extraInfo4 = message.extraInfo4.substring(0, message.extraInfo4.length()-1);
						}
						message.loadTask = new SubmitPayTask(message);
						message.loadTask.execute();
					}
					message.dialog.dismiss();
				} else if (actionType == 2) {
					message.loaded = true;
					message.loadTask = new SubmitPayTask(message);
					message.loadTask.execute();
					message.dialog.dismiss();
				}
			} else {
				ToastUtil.show(message, "请检查你的网络哦");
			}
		}
	}
}
