/*
 * Sends an append to the first loaded question on a background thread, reports the result on the
 * UI thread, and then starts a reload of the details. Setting pageNumber to 98 first makes
 * LoadDetailTask refetch pageSize times ten plus one replies, starting from the first page.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Toast;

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
		owner.detailActivity.pageNumber = 98;
		owner.detailActivity.isAdopted = false;
		// Reads the ID of the first Ask, so askList must already hold at least one entry.
		String id = String.valueOf(owner.detailActivity.askList.get(0).getID());
		final Boolean appended = owner.detailActivity.helper.appendAsk(owner.detailActivity.getApplicationContext(), id,
				content, owner.detailActivity.sessionKey);
		owner.detailActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null result from appendAsk counts as a failure, the same as false.
				if (appended != null && appended) {
					owner.detailActivity.adapter.notifyDataSetChanged();
					Toast.makeText(owner.detailActivity.getApplicationContext(), "补充成功", Toast.LENGTH_SHORT)
							.show();
					owner.detailActivity.replyPopup.dismiss();
				} else {
					Toast.makeText(owner.detailActivity.getApplicationContext(), "服务器连接失败", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		// 更新问题详情
		new LoadDetailTask(owner.detailActivity).execute();
	}
}
