/*
 * Checks the popup's reply text and, when it passes, starts ReplySubmitTask on a new thread,
 * thanks the user and dismisses the popup right away, before the request finishes.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ReplySubmitListener implements View.OnClickListener {
	final ReplyClickListener2 listener;
	private final EditText input;
	private final int position;

	ReplySubmitListener(ReplyClickListener2 listener, EditText input, int position) {
		this.listener = listener;
		this.input = input;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes whitespace-only input count as empty.
		String text = input.getText().toString().trim();
		if (text != null && !text.equals("")) {
			// The trimmed text needs at least 10 characters: 9 is rejected, 10 is accepted.
			if (text.length() >= 10) {
				new Thread(new ReplySubmitTask(this, position, text)).start();
				Toast.makeText(listener.adapter.fragment.getActivity(), "感谢您的回答", Toast.LENGTH_SHORT).show();
				listener.adapter.popupWindow.dismiss();
			} else {
				Toast.makeText(listener.adapter.fragment.getActivity(),
						"回复内容必须大于10个字", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(listener.adapter.fragment.getActivity(), "回复不能为空", Toast.LENGTH_SHORT).show();
		}
	}
}
