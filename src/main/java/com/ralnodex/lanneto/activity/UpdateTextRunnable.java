/*
 * Runs on the UI thread after FileLoadRunnable has finished and shows its formatted cache size in
 * cacheSizeView.
 */
package com.ralnodex.lanneto.activity;

	class UpdateTextRunnable implements Runnable {
		UpdateTextRunnable(FileLoadRunnable filetask) {
			this.task = filetask;
		}

		@Override
		public void run() {
			task.activity.cacheSizeView.setText(new StringBuilder(String.valueOf(task.activity.cacheSizeText)).toString());
		}

		final FileLoadRunnable task;
	}
