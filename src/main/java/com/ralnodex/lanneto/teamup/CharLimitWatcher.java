/*
 * Watches an edit field for a TradeListAdapter4 and acts only after each change, warning with a
 * centered toast when the text reaches 150 characters.
 */
package com.ralnodex.lanneto.teamup;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.ToastUtil;

class CharLimitWatcher implements TextWatcher {

	final TradeListAdapter4 owner;

	CharLimitWatcher(TradeListAdapter4 controller) {
		owner = controller;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Exactly 150 shows the toast and below 150 re-enables reasonEdit; a longer text matches
		// neither branch.
		if (s.length() == 150) {
			ToastUtil.showCentered(owner.fragment.getActivity(), "最多可以输入150个字哦");
		} else if (s.length() < 150) {
			owner.reasonEdit.setEnabled(true);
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
