/*
 * Applies the invoice popup's choice to the order screen: type 1 shows no invoice, hides the title
 * row and clears the stored title; types 2 and 3 need a non-empty title and store it with
 * discountUsed "1" or "2"; any other type only shows a prompt.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class InvoiceConfirmClickListener implements View.OnClickListener {

	final InvoiceTypePopupWindow owner;

	InvoiceConfirmClickListener(InvoiceTypePopupWindow adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// Trimmed, so a title of only spaces counts as empty and the popup stays open.
		String num = owner.titleEdit.getText().toString().trim();
		if (owner.invoiceType==1) {
			owner.owner.discountRowText.setText("不开发票");
			owner.owner.integralRowText.setVisibility(View.GONE);
			owner.owner.discountUsed="0";
			// The popup constructor reads discountUsed to preselect a button next time, and reads
			// invoiceType only for codes "1" and "2".
			owner.owner.invoiceType=null;
			owner.dismiss();
		} else if(owner.invoiceType==2) {
			//判断输入框中是否为空
			if (num!=null&&!num.isEmpty()) {
				owner.owner.discountRowText.setText("个人");  
				owner.owner.integralRowText.setVisibility(View.VISIBLE);
				owner.owner.integralRowText.setText(num);
				owner.owner.discountUsed="1";
				owner.owner.invoiceType=num;
				owner.dismiss();
			}else{
				ToastUtil.show(owner.owner, "请填写发票抬头哦");
			}
			
		}else if(owner.invoiceType==3){
			//判断输入框中是否为空
			if (num!=null&&!num.isEmpty()) {
				owner.owner.discountRowText.setText("公司");
				owner.owner.integralRowText.setVisibility(View.VISIBLE);
				owner.owner.integralRowText.setText(num);
				owner.owner.discountUsed="2";
				owner.owner.invoiceType=num;
				owner.dismiss();
			}else{
				ToastUtil.show(owner.owner, "请填写发票抬头哦");
			}
		}else{
			ToastUtil.show(owner.owner, "你还没有选择哦");
		}
		
	}

}
