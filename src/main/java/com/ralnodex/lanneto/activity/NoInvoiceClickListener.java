/*
 * Switches the invoice popup to no invoice: styles this button as selected and the other two as
 * unselected, then disables and empties the title field.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class NoInvoiceClickListener implements View.OnClickListener {
	
	final InvoiceTypePopupWindow owner;
	
	NoInvoiceClickListener(InvoiceTypePopupWindow adapter){
		owner=adapter;
	}
	
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		owner.invoiceType=1;
		owner.noInvoiceButton.setBackgroundResource(R.drawable.rect_while_ye_co_solid);
		owner.noInvoiceButton.setTextColor(Color.parseColor("#FFFFFF"));
		owner.personalButton.setBackgroundResource(R.drawable.blueframe);
		owner.personalButton.setTextColor(Color.parseColor("#414042"));
		owner.companyButton.setBackgroundResource(R.drawable.blueframe);
		owner.companyButton.setTextColor(Color.parseColor("#414042"));
		// The title is also emptied, so a later switch to personal or company starts with a blank
		// title.
		owner.titleEdit.setEnabled(false);
		owner.titleEdit.setText("");
	}

}
