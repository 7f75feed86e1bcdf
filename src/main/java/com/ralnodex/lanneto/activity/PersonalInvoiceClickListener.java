/*
 * Switches the invoice popup to a personal invoice: styles the personal button as selected and the
 * other two as unselected, and enables the title field without clearing it, so any title already
 * typed is kept.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class PersonalInvoiceClickListener implements View.OnClickListener {
	
	final InvoiceTypePopupWindow owner;
	
	PersonalInvoiceClickListener(InvoiceTypePopupWindow adapter){
		owner=adapter;
	}
	
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// 2 makes InvoiceConfirmClickListener require a title and store discountUsed "1".
		owner.invoiceType=2;
		owner.noInvoiceButton.setBackgroundResource(R.drawable.blueframe);
		owner.noInvoiceButton.setTextColor(Color.parseColor("#414042"));
		owner.personalButton.setBackgroundResource(R.drawable.rect_while_ye_co_solid);
		owner.personalButton.setTextColor(Color.parseColor("#FFFFFF"));
		owner.companyButton.setBackgroundResource(R.drawable.blueframe);
		owner.companyButton.setTextColor(Color.parseColor("#414042"));
		owner.titleEdit.setEnabled(true);
	}

}
