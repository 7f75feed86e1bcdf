package com.ralnodex.lanneto.activity;

/**
 * 异步提交问题补充的线程
 */
class AppendSubmitTask implements Runnable {
	final AppendSubmitClickListener owner;
	private final String content;

	/**
	 * @param appendSubmitClickListener 提交按钮监听器
	 * @param appendContent 补充内容
	 */
	AppendSubmitTask(AppendSubmitClickListener appendSubmitClickListener, String appendContent) {
		this.owner = appendSubmitClickListener;
		this.content = appendContent;
	}

	@Override
	public void run() {
		// 98 makes the following load refetch pageSize*10+1 replies from page 1. isAdopted is
		// cleared before that load.
		owner.detailActivity.pageNumber = 98;
		owner.detailActivity.isAdopted = false;
		String id = String.valueOf(owner.detailActivity.askList.get(0).getID());
		owner.detailActivity.helper.appendAsk(owner.detailActivity.getApplicationContext(), id,
				content, owner.detailActivity.sessionKey);
		// 更新问题详情
		new LoadDetailTask(owner.detailActivity).execute();
	}
}
