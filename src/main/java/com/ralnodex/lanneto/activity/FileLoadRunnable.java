/*
 * Measures the cache folder off the UI thread and stores its size and formatted text on
 * SettingActivity. It then posts UpdateTextRunnable, even when measuring fails, so the UI shows
 * whatever text the field holds.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.utils.FileSizeUtil;

import java.io.File;

	class FileLoadRunnable implements Runnable
	{
		final SettingActivity activity;
		private final File file;

		FileLoadRunnable(SettingActivity activity, File file)
		{
			this.activity = activity;
			this.file = file;
		}

		@Override
		public void run()
		{
			try {
				activity.cacheSize = FileSizeUtil.getFolderSize(this.file);
				activity.cacheSizeText = FileSizeUtil.formatFileSize(activity.cacheSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.runOnUiThread(new UpdateTextRunnable(this));
		}
	}
