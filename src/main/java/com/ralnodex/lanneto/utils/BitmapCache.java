/*
 * Keeps decoded bitmaps in a map of soft references and fills ImageViews from it. A cache hit is
 * served at once; a miss clears the view and starts a ThumbLoaderThread. That thread decodes the
 * image, stores it through cacheBitmap and posts the callback to handler. handler is bound to the
 * thread that constructs this object, so callbacks run there.
 */
package com.ralnodex.lanneto.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {
	/**
	 * 将下载的图片缓存起来
	 */
	private HashMap<String, SoftReference<Bitmap>> mImageCache = new HashMap<String, SoftReference<Bitmap>>();

	public Handler handler = new Handler();

	public final String tag = getClass().getSimpleName();

	/**
	 * 对图片进行适当的缩放
	 * 
	 * @param path
	 * @return
	 * @throws IOException
	 */
	public Bitmap decodeSampledBitmap(final String path) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
				new File(path)));
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 只是解析图片的大小
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		// Finds the smallest shift i that brings both sides to 256 or less. For example, 1000x600
		// needs i=2 (250x150), so inSampleSize is 4.
		int i = 0;
		while (true) {
			if ((options.outWidth >> i <= 256)
					&& (options.outHeight >> i <= 256))
				break;
			i++;
		}
		// The bounds pass has consumed and closed the first stream, so the real decode needs a
		// fresh one.
		bis = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int) Math.pow(2.0D, i);
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(bis, null, options);
		} finally {
			bis.close();
		}
	}

	
	public void loadImage(final ImageView view, final String url,
			final String thumbPath, final ImageLoadCallback callback) {
		if (TextUtils.isEmpty(url) && TextUtils.isEmpty(thumbPath)) {
			Log.e(tag, "no paths pass in");
			return;
		}

		// When url is set, the thread tries url at full size and falls back to a sampled decode of
		// thumbPath. Without url, it only does the sampled thumbPath decode.
		boolean isFromLocal = true;
		String imgUrl = url;
		if (TextUtils.isEmpty(imgUrl)) {
			isFromLocal = false;
			imgUrl = thumbPath;
		}

		// If the soft reference has been cleared, this falls through to a reload, which overwrites
		// the entry.
		if (mImageCache.containsKey(imgUrl)) {
			final SoftReference<Bitmap> reference = mImageCache.get(imgUrl);
			final Bitmap bitmap = reference.get();
			if (bitmap != null) {
				if (callback != null) {
					// On a hit the callback gets thumbPath as its extra argument, the same as on
					// the asynchronous path.
					callback.onImageLoaded(view, bitmap, thumbPath);
				}
				view.setImageBitmap(bitmap);
				Log.d(tag, "hit cache");
				return;
			}
		}
		view.setImageBitmap(null);
		//线程加载
		final ThumbLoaderThread thread = new ThumbLoaderThread(this,
				isFromLocal, url, thumbPath, imgUrl, callback, view);
		thread.start();
	}

	/**
	 * 缓存bitmap
	 * 
	 * @param path
	 * @param bitmap
	 */
	public void cacheBitmap(final String path, final Bitmap bitmap) {
		// Empty keys and null bitmaps are not stored, so later calls for them load again.
		if (!TextUtils.isEmpty(path) && bitmap != null) {
			mImageCache.put(path, new SoftReference<Bitmap>(bitmap));
		}
	}
}
