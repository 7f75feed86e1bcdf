/*
 * Watches the reason input of ShoppingVIPTradeMessage. When the text reaches exactly 150
 * characters it shows a centred toast about the limit, and any shorter text re-enables the input
 * field.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 限制输入框的字数
 */
class CharLimitTextWatcher implements TextWatcher{
	
	final ShoppingVIPTradeMessage message;
	
	CharLimitTextWatcher(ShoppingVIPTradeMessage message) {
		this.message = message;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		// The test is ==, so the toast appears at exactly 150 characters and not for longer text.
		if (arg0.length() == 150) {
			ToastUtil.showCentered(message, "最多可以输入150个字哦");
		}else if (arg0.length()  < 150) {
			message.searchInput.setEnabled(true);
		}
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
