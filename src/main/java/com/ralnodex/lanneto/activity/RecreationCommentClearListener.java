/*
 * Click handler that empties the comment input of the PackRecreationCommentActivity it was built
 * with; it keeps no state of its own.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 娱乐评分Listener - 清空输入框内容
 * 
 * 
 */
class RecreationCommentClearListener implements View.OnClickListener {
	final PackRecreationCommentActivity activity;

	RecreationCommentClearListener(
			PackRecreationCommentActivity packRecreationCommentActivity) {
		activity = packRecreationCommentActivity;
	}

	@Override
	public void onClick(View v) {
		// 将输入框内容清空
		activity.commentInput.setText("");
	}
}
