/*
 * Checks the trimmed reply text and, if it is long enough, sends it from a new thread through
 * ReplySubmitRunnable. It then refreshes the list, thanks the user and closes the popup.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

class ReplySubmitClickListener implements OnClickListener {
	final ReplyButtonClickListener owner;
	private final EditText replyInput;
	private final int position;
	
	ReplySubmitClickListener(ReplyButtonClickListener owner, EditText replyInput, int position) {
		this.owner = owner;
		this.replyInput = replyInput;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 发布回复
		String reply = replyInput.getText().toString().trim();
		if (reply==null || reply.equals("")) {
			Toast.makeText(owner.owner.owner.getActivity(), "回复不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Length is counted after trimming, so 9 characters are rejected and exactly 10 are
		// accepted.
		if (reply.length()<10) {
			Toast.makeText(owner.owner.owner.getActivity(), "回复内容必须大于10个字", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new ReplySubmitRunnable(this, position, reply)).start();
		// These steps run right after the thread starts and do not wait for the send to finish, so
		// the thanks toast appears whatever the server returns.
		owner.owner.owner.adapter.notifyDataSetChanged();
		Toast.makeText(owner.owner.owner.getActivity(), "感谢您的回答", Toast.LENGTH_SHORT).show();
		// 关闭评论框
		owner.owner.replyPopup.dismiss();
	}
}
