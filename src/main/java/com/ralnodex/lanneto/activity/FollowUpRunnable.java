/*
 * Posts a follow-up on a background thread, reports the result on the UI thread, and then reloads
 * the question detail. The activity is reached through the SubmitFollowUpClickListener,
 * ReplyPopupClickListener and AskReplyAdapter chain.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Toast;

// 网络请求
class FollowUpRunnable implements Runnable {
	final SubmitFollowUpClickListener host;
	private final String text;
	
	FollowUpRunnable(SubmitFollowUpClickListener context, String text){
		host = context;
		this.text = text;
	}

	@Override
	public void run() {
		// These activity flags are set before the request and before the reload task that follows
		// it.
		host.host.host.host.pageNumber = 98;
		host.host.host.host.isAdopted = false;
		String id = String
				.valueOf(host.host.host.host.askList.get(0).getID());
		// 内容格式：@回复者昵称 + 输入内容
		final Boolean appended = host.host.host.host.helper.appendAsk(host.host.host.host.getApplicationContext(), id,
				"@" + host.host.host.lastNickName + text,
				host.host.host.host.sessionKey);
		// The toast, adapter refresh and popup dismissal touch views, so they are posted to the
		// main thread. A null result from appendAsk counts as failure.
		host.host.host.host.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (appended != null && appended) {
					host.host.host.host.adapter.notifyDataSetChanged();
					Toast.makeText(host.host.host.host.getApplicationContext(), "追问成功",
							Toast.LENGTH_SHORT).show();
					host.host.host.host.replyPopup.dismiss();
				} else {
					Toast.makeText(host.host.host.host.getApplicationContext(), "服务器连接失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 网络请求
		new LoadDetailTask(host.host.host.host).execute();
	}
}
