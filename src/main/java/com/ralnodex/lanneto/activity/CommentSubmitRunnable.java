/*
 * Posts the comment text from the detail screen to the server on a worker thread, reports the
 * outcome on the UI thread and then reloads the replies.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class CommentSubmitRunnable implements Runnable{
	final CommentSubmitClickListener listener;
	
	CommentSubmitRunnable(CommentSubmitClickListener listener) {
		super();
		this.listener = listener;
	}
	
	public void run() {
		final Boolean sent = new ApiService().addTeamUpComment(listener.activity.getApplicationContext(),
						listener.activity.sessionKey,
						listener.activity.xiangQingId,
						null,
						listener.activity.commentText);
		listener.activity.runOnUiThread(new Runnable() {
			public void run() {
				// A null result counts as a failure, the same as false.
				if (sent != null && sent) {
					listener.activity.detailTask.notifyDataSetChanged();
					ToastUtil.show(listener.activity.getApplicationContext(), "评论成功");
					listener.activity.commentPopup.dismiss();
				} else {
					ToastUtil.show(listener.activity.getApplicationContext(), "服务器连接失败");
				}
			}
		});
		// This reload starts right after the UI update is posted, without waiting for it, and uses
		// the activity's current page and keyword.
		listener.activity.loadTask = new ReplyLoadTask(listener.activity);
		listener.activity.loadTask.execute(new Void[0]);
	}
}
