/*
 * Posts a reply to the first loaded question on a background thread and then reloads the details.
 * pageNumber 98 makes LoadDetailTask fetch pageSize times ten plus one replies from the first
 * page. isAdopted is cleared before the reload.
 */
package com.ralnodex.lanneto.activity;

/**
 * 异步提交回复的线程
 */
class ReplySubmitTask implements Runnable {
	final ReplySubmitClickListener owner;
	private final String content;

	/**
	 * @param replySubmitClickListener 提交按钮监听器
	 * @param content 回复内容
	 */
	ReplySubmitTask(ReplySubmitClickListener replySubmitClickListener, String content) {
		this.owner = replySubmitClickListener;
		this.content = content;
	}

	@Override
	public void run() {
		owner.detailActivity.pageNumber = 98;
		owner.detailActivity.isAdopted = false;
		String id = String.valueOf(owner.detailActivity.askList.get(0).getID());
		owner.detailActivity.helper.addAskReply(owner.detailActivity.getApplicationContext(), id,
				content, owner.detailActivity.sessionKey);
		// 更新问题详情
		new LoadDetailTask(owner.detailActivity).execute();
	}
}
