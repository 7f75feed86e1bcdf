package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.utils.FileSizeUtils;

import java.io.File;

	/**
	 * Measures the cache folder off the UI thread. If measuring fails, the previous size text is
	 * shown again.
	 */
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
				activity.cacheSize = FileSizeUtils.getFolderSize(this.file);
				activity.cacheSizeText = FileSizeUtils.formatFileSize(activity.cacheSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.runOnUiThread(new UpdateTextRunnable(this));
		}
	}
