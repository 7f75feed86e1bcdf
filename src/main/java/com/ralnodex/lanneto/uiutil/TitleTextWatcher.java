/*
 * After each edit, copies the popup's trimmed title into app preferences. A blank title sets the
 * title_is_null flag. Any other title clears the flag and is stored under travels_title.
 */
package com.ralnodex.lanneto.uiutil;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;

class TitleTextWatcher implements TextWatcher {
	final TravelsTitlePopup popup;
	private final Activity activity;

	TitleTextWatcher(final TravelsTitlePopup popup, final Activity activity) {
		this.popup = popup;
		this.activity = activity;
	}

	/**
	 * 编辑框的内容发生改变之后的回调方法
	 */
	@Override
	public void afterTextChanged(final Editable text) {
		// The value that is stored comes from the popup's own field, trimmed. The length checks
		// below use the passed Editable, untrimmed.
		final String text1 = popup.titleEdit.getText().toString().trim();
		if (text1 == null || text1.isEmpty()) {
			AppPreferences.putBoolean(activity, "title_is_null", true);
		} else {
			// The length checks count spaces, so 18 letters plus 2 spaces still shows the limit
			// toast. A length of 19 or less re-enables the box.
			if (text.length() == 20) {
				ToastUtil.showCentered(activity, "最多可以输入20个字哦");
			} else if (text.length() < 20) {
				popup.titleEdit.setEnabled(true);
			}
			AppPreferences.putBoolean(activity, "title_is_null", false);
			AppPreferences.putString(activity, "travels_title", text1);
		}
	}

	/**
	 * 编辑框内容改变之前会执行这个回调方法
	 */
	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	/**
	 * 编辑框内容发生改变的时候会执行这个回调方法
	 */
	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
	}
}
