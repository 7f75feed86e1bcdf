/*
 * Checks the trimmed reply. Text of 10 or more characters is posted on a new thread through
 * ReplySubmitTask2, followed by a thank-you toast and dismissal of the popup. Empty or shorter
 * text only shows a toast and leaves the popup open for editing.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ReplySubmitListener3 implements View.OnClickListener{


	final ReplyClickListener4 outer;
	private final EditText replyText;
	private final int position;
	

	ReplySubmitListener3(ReplyClickListener4 outer, EditText replyText, int position) {
		super();
		this.outer = outer;
		this.replyText = replyText;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String replyContent = replyText.getText().toString().trim();
		if (replyContent == null || replyContent.equals("")) {
			Toast.makeText(outer.adapter.owner.getActivity(), "回复不能为空", Toast.LENGTH_SHORT).show();
		} else if (replyContent.length() >= 10) {
			new Thread(new ReplySubmitTask2(this, position, replyContent)).start();
			// Runs as soon as the thread starts, before the reply is sent; the updated list comes
			// from the reload that ReplySubmitTask2 starts.
			outer.adapter.owner.adapter.notifyDataSetChanged();
			Toast.makeText(outer.adapter.owner.getActivity(), "感谢您的回答", Toast.LENGTH_SHORT).show();

			outer.adapter.popupWindow.dismiss();
		} else {
			Toast.makeText(outer.adapter.owner.getActivity(), "回复内容必须大于10个字", Toast.LENGTH_SHORT).show();
		}
	}
}
