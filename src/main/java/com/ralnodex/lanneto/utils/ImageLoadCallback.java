package com.ralnodex.lanneto.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * USE TO ADAPT ALL THE LOAD IMAGE CALLBACK
 * 
 {@link BitmapCache#loadImage(ImageView, String, String, ImageLoadCallback)}
 * 
 */

public interface ImageLoadCallback {
	/**
	 * bitmap may be null. objects carries the path: thumbPath on a cache hit, the loader's url
	 * otherwise.
	 */
	void onImageLoaded(ImageView view, Bitmap bitmap, Object... objects);
}
