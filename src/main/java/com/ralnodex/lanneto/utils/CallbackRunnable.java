/*
 * Hands a finished load to its callback on the handler's thread. It reads loader.bitmap only when
 * it runs, so it may pass null if decoding failed.
 */
package com.ralnodex.lanneto.utils;

import android.widget.ImageView;

class CallbackRunnable implements Runnable {
	final ThumbLoaderThread loader;
	private final ImageLoadCallback callback;
	private final ImageView view;
	private final String path;

	CallbackRunnable(final ThumbLoaderThread loader,
			final ImageLoadCallback callback, final ImageView view,
			final String path) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.view = view;
		this.path = path;
	}

	@Override
	public void run() {
		callback.onImageLoaded(view, loader.bitmap, path);
	}
}
