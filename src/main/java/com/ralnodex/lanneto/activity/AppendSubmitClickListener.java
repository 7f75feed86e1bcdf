package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 问题补充页面的提交按钮监听器
 * 
 */
class AppendSubmitClickListener implements View.OnClickListener {
	final WenDaXiangQingYe detailActivity;
	private final EditText appendInput;

	/**
	 * @param questionsDetailActivity 详情页
	 * @param appendEditText 补充编辑框
	 */
	AppendSubmitClickListener(WenDaXiangQingYe questionsDetailActivity, EditText appendEditText) {
		this.detailActivity = questionsDetailActivity;
		this.appendInput = appendEditText;
	}

	@Override
	public void onClick(View v) {
		String appendContent = appendInput.getText().toString().trim();
		if (appendContent == null || appendContent.equals("")) {
			Toast.makeText(detailActivity.getApplicationContext(), "内容不能为空", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Length is counted after trimming, so 9 characters are rejected and 10 are accepted.
			if (appendContent.length() < 10) {
				Toast.makeText(detailActivity.getApplicationContext(), "内容必须大于10个字",
						Toast.LENGTH_SHORT).show();
			} else {
				// The append is sent on a background thread. AppendSubmitTask shows the server's
				// result and dismisses the popup once the append is made.
				new Thread(new AppendSubmitTask(this, appendContent)).start();
			}
		}
	}
}
