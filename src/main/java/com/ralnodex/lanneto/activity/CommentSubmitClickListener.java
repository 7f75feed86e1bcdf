package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.ToastUtil;

class CommentSubmitClickListener implements View.OnClickListener{
	final YueBanXiangQingActivity activity;
	
	CommentSubmitClickListener(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
	
		// The text is trimmed first. Empty text and text under 10 characters are refused with
		// different messages.
		activity.commentText = activity.commentEdit.getText().toString().trim();
		if (activity.commentText != null && !activity.commentText.equals("")) {
			if(activity.commentText.length()>=10) {
				if (activity.networkAvailable) {
					// The post runs on a plain thread. CommentSubmitRunnable shows the server's
					// result and dismisses the popup once the comment is made.
					new Thread(new CommentSubmitRunnable(this)).start();
				}
			} else {
				ToastUtil.show(activity.getApplicationContext(), "内容必须大于10个字");
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
		}
	}
}
