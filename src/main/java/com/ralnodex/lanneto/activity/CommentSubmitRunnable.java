package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.utils.ApiService;

class CommentSubmitRunnable implements Runnable{
	final CommentSubmitClickListener listener;
	
	CommentSubmitRunnable(CommentSubmitClickListener listener) {
		super();
		this.listener = listener;
	}
	
	/**
	 * Runs off the main thread. After posting, it starts a ReplyLoadTask to reload comments for
	 * the current page value.
	 */
	public void run() {
		new ApiService().addTeamUpComment(listener.activity.getApplicationContext(),
						listener.activity.sessionKey,
						listener.activity.xiangQingId,
						null,
						listener.activity.commentText);
		listener.activity.loadTask = new ReplyLoadTask(listener.activity);
		listener.activity.loadTask.execute(new Void[0]);
	}
}
