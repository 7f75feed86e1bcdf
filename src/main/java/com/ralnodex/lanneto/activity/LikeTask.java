/*
 * Sends the like for one reply on its own thread. It then sets pageNumber to 99, so the reload it
 * starts refetches pageSize times ten replies from the first page.
 */
package com.ralnodex.lanneto.activity;

/**
 * 异步提交点赞的线程
 */
class LikeTask implements Runnable {
	final LikeClickListener listener;
	private final int replyId;

	/**
	 * @param likeClickListener 点赞按钮监听器
	 * @param best 回复ID
	 */
	LikeTask(LikeClickListener likeClickListener, int best) {
		this.listener = likeClickListener;
		this.replyId = best;
	}

	@Override
	public void run() {
		listener.task.detailActivity.helper.likeReply(listener.task.detailActivity.getApplicationContext(),
				replyId + "");
		listener.task.detailActivity.pageNumber = 99;
		// 更新问题详情
		new LoadDetailTask(listener.task.detailActivity).execute();
	}
}
