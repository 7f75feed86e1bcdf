/*
 * Adds to ResponseBase one RefundBuyerActionButton value, ActionButton, stored and returned
 * unchanged and null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyerActionButtonGetResponse extends ResponseBase {
	private RefundBuyerActionButton ActionButton;
	
	public RefundBuyerActionButton getActionButton() {
		return ActionButton;
	}
	
	public void setActionButton(RefundBuyerActionButton actionButton) {
		ActionButton = actionButton;
	}
}
