/*
 * Click handler that empties commentEditText on the PackSceneryCommentActivity given at
 * construction; it holds no other state.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 景点点评-清空评论内容
 * 
 * 
 */
class SceneryCommentClearListener implements View.OnClickListener {
	final PackSceneryCommentActivity activity;

	SceneryCommentClearListener(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	@Override
	public void onClick(View v) {
		// 将输入框内容清空
		activity.commentEditText.setText("");
	}
}
