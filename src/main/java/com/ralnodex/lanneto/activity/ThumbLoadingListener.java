/*
 * Image-loader callback that shows each successfully loaded bitmap in avatarView on the LoadTask's
 * activity, not in the view the loader targeted. It then defers to the base listener.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbLoadingListener extends SimpleImageLoadingListener
{
	final LoadTask task;

	ThumbLoadingListener(LoadTask paramAddingTravelTask) {
		this.task = paramAddingTravelTask;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// The bitmap is applied only on completion; failed or cancelled loads leave avatarView as
		// it was.
		task.activity.avatarView.setImageBitmap(loadedImage);
	
		super.onLoadingComplete(imageUri, view, loadedImage);
	}
}
