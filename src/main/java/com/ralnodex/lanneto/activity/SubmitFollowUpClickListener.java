package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SubmitFollowUpClickListener implements View.OnClickListener {

	final ReplyPopupClickListener host;
	private final EditText input;

	SubmitFollowUpClickListener(ReplyPopupClickListener context,
			EditText input) {
		host = context;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		// Input is trimmed first, so spaces count toward neither check below.
		String content = input.getText().toString().trim();
		if (null == content || content.equals("")) {
			Toast.makeText(host.host.host.getApplicationContext(), "内容不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Fewer than 10 characters is rejected; exactly 10 passes.
		if (content.length() < 10) {
			Toast.makeText(host.host.host.getApplicationContext(), "内容必须大于10个字",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The request runs on a background thread. FollowUpRunnable shows the server's result and
		// dismisses the popup once the follow-up is made.
		new Thread(new FollowUpRunnable(this, content)).start();
	}

}
