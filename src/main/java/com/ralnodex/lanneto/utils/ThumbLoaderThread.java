/*
 * Background thread that decodes one image for BitmapCache, stores the result under cacheKey, and
 * posts a CallbackRunnable to the cache's handler.
 */
package com.ralnodex.lanneto.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

class ThumbLoaderThread extends Thread {
	/**
	 * Set on this thread and read later by CallbackRunnable on the handler's thread.
	 */
	Bitmap bitmap;
	final BitmapCache cache;
	private final boolean fromFile;
	private final String filePath;
	private final String url;
	private final String cacheKey;
	private final ImageLoadCallback callback;
	private final ImageView view;

	ThumbLoaderThread(final BitmapCache cache, final boolean fromFile,
			final String filePath, final String url, final String cacheKey,
			final ImageLoadCallback callback, final ImageView view) {
		super();
		this.cache = cache;
		this.fromFile = fromFile;
		this.filePath = filePath;
		this.url = url;
		this.cacheKey = cacheKey;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void run() {
		try {
			// In fromFile mode, filePath is decoded at full size first. url gets the sampled
			// decode only if that gives null.
			if (fromFile) {
				//根据路径获取本地sd卡中的bitmap
				bitmap = BitmapFactory.decodeFile(filePath);
				if (bitmap == null)
					bitmap = cache.decodeSampledBitmap(url);
			} else {
				bitmap = cache.decodeSampledBitmap(url);
			}
		} catch (final Exception e) {
		}
		Log.e(cache.tag, "-------thumb------" + bitmap);

		cache.cacheBitmap(cacheKey, bitmap);
		if (callback != null) {
			// The callback gets url, the thumbnail path, as its extra argument.
			cache.handler.post(new CallbackRunnable(this, callback, view, url));
		}
	}
}
