/*
 * Tracks the description field. Every change writes the length as n/500 into the hint view. After
 * a change, it shows a toast when the text is exactly 500 characters and re-enables the field
 * below that.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.ToastUtil;

// 美旅行说明监听
class PublishContentWatcher implements TextWatcher {
	
	final YueBanPublishYueBanActivity activity;
	
	PublishContentWatcher(YueBanPublishYueBanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// 文字改变之后活动的编辑框可用
		if (s.length() == 500) {
			ToastUtil.showCentered(activity, "最多可以输入500个字哦");
		} else if (s.length() < 500) {
			activity.contentEdit.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Uses the new text's length, so 12 characters shows 12/500.
		activity.publishHint.setText(s.length() + "/500");
	}
}
