/*
 * Click handler that clears commentEditText on the PackStayCommentActivity it was built with.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 酒店点评-清空评论内容
 * 
 * 
 */
class StayCommentClearListener implements View.OnClickListener {
	final PackStayCommentActivity activity;

	StayCommentClearListener(PackStayCommentActivity packStayCommentActivity) {
		activity = packStayCommentActivity;
	}

	@Override
	public void onClick(View v) {
		// 将输入框内容清空
		activity.commentEditText.setText("");
	}
}
