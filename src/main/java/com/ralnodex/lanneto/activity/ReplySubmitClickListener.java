/*
 * Checks the reply typed into the popup and starts ReplySubmitTask for it. Trimmed input that is
 * empty or shorter than 10 characters only shows a toast.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 回复页面的提交按钮监听器
 * 
 */
class ReplySubmitClickListener implements View.OnClickListener {
	final WenDaXiangQingYe detailActivity;
	private final EditText replyInput;

	/**
	 * @param detailActivity 详情页
	 * @param replyInput 回复编辑框
	 */
	ReplySubmitClickListener(WenDaXiangQingYe detailActivity, EditText replyInput) {
		this.detailActivity = detailActivity;
		this.replyInput = replyInput;
	}

	@Override
	public void onClick(View v) {
		String comContent = replyInput.getText().toString().trim();
		if (comContent == null || comContent.equals("")) {
			Toast.makeText(detailActivity.getApplicationContext(), "回复不能为空", Toast.LENGTH_SHORT)
					.show();
		} else {
			if (comContent.length() < 10) {
				Toast.makeText(detailActivity.getApplicationContext(), "回复内容必须大于10个字",
						Toast.LENGTH_SHORT).show();
			} else {
				// The thanks toast and the popup dismissal happen right away on the UI thread.
				// They do not wait for the server, and ReplySubmitTask reports no result.
				new Thread(new ReplySubmitTask(this, comContent)).start();
				detailActivity.adapter.notifyDataSetChanged();
				Toast.makeText(detailActivity.getApplicationContext(), "感谢您的回答",
						Toast.LENGTH_SHORT).show();
				detailActivity.replyPopup.dismiss();
			}
		}
	}
}
