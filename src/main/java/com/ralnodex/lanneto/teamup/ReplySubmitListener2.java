/*
 * Checks the popup's text, then starts the reply post on a new thread, refreshes the list, thanks
 * the user and closes the popup.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ReplySubmitListener2 implements View.OnClickListener {
	final ReplyClickListener3 itemListener;

	ReplySubmitListener2(ReplyClickListener3 replyClickListener3, EditText editText, int index) {
		itemListener = replyClickListener3;
		replyInput = editText;
		position = index;
	}

	private final EditText replyInput;

	private final int position;

	@Override
	public void onClick(View v) {
		// The text is trimmed first, so input made only of whitespace counts as empty.
		String reply = replyInput.getText().toString().trim();
		if (reply == null || reply.equals("")) {
			Toast.makeText(itemListener.adapter.fragment.getActivity(),
					"回复不能为空", Toast.LENGTH_SHORT).show();
		} else {
			// Length is counted after trimming: 9 characters are rejected and 10 are accepted.
			if (reply.length() < 10) {
				Toast.makeText(itemListener.adapter.fragment.getActivity(),
						"回复内容必须大于10个字", Toast.LENGTH_SHORT).show();
			} else {
				// The post and the reload it triggers run on their own thread, so the lines below
				// run without waiting for them; the list updates again once AskLoadTask3 finishes.
				new Thread(new ReplyPostTask(this, position, reply)).start();
				itemListener.adapter.fragment.adapter.notifyDataSetChanged();
				Toast.makeText(itemListener.adapter.fragment.getActivity(),
						"感谢您的回答", Toast.LENGTH_SHORT).show();
				// Closes the popup made by the most recent reply tap.
				itemListener.adapter.replyPopup.dismiss();
			}
		}
	}
}
