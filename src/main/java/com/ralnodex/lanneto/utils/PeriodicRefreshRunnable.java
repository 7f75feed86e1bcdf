/*
 * Starts an upload, then re-queues itself on RecordUploader.handler, so one initial post keeps it
 * repeating.
 */
package com.ralnodex.lanneto.utils;

/**
 * 每隔30分钟执行一次上传任务
 */
class PeriodicRefreshRunnable implements Runnable {
	@Override
	public void run() {
		RecordUploader.startUpload();
		RecordUploader.handler.postDelayed(this, 1800000L); // 把这个Runnable对象再放入消息队列中
	}
}
