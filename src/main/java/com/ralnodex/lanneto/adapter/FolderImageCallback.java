/*
 * Receives cover bitmaps and sets one only when both view and bitmap are present and the first
 * extra parameter equals the view's string tag; any other case is logged as an error under the
 * adapter's tag.
 */
package com.ralnodex.lanneto.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.ralnodex.lanneto.utils.ImageLoadCallback;

class FolderImageCallback implements ImageLoadCallback {
	final FolderAdapter adapter;

	FolderImageCallback(FolderAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
		if (imageView != null && bitmap != null) {
			String url = (String) params[0];
			if (url != null && url.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.tag, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.tag, "callback, bmp null");
		}
	}
}
