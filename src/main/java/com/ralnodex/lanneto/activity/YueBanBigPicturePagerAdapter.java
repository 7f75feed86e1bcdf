/*
 * Pager adapter that shows one full-size picture per entry of activity.imageUrls. When formSource
 * is "mesh", each entry is decoded as a local file path. Otherwise BitmapLoader fetches it. If
 * neither yields a bitmap, the URL is handed to the shared ImageLoader with the application's
 * loading options, which fills the view asynchronously. Each page is the inflated item layout
 * itself, which isViewFromObject and destroyItem rely on.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

class YueBanBigPicturePagerAdapter extends PagerAdapter {
	
	/** 父Activity */
	final YueBanBigPictureActivity activity;
	
	/**
	 * Reused across pages and overwritten on every instantiateItem; it is only meaningful within
	 * one call.
	 */
	private Bitmap bitmap;
	private DisplayImageOptions displayOptions = LanneToApplication
			.getInstance().createLoadingOptions();
	
	YueBanBigPicturePagerAdapter(YueBanBigPictureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public int getCount() {
		return activity.imageUrls.length;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String imageUrl = activity.imageUrls[position];

		// formSource must be non-null, since equals is called on it.
		if (activity.formSource.equals("mesh")) {
			bitmap = BitmapFactory.decodeFile(imageUrl);
			Log.d("WendaImageMaxActivity", "原图bitmap++1:+******************"
					+ bitmap);
		} else {
			try {
				bitmap = BitmapLoader.loadBitmap(imageUrl);
				Log.d("WendaImageMaxActivity", "原图bitmap++2:+******************"
						+ bitmap);
			} catch (IOException e) {
				// A failed load falls through to the ImageLoader path below.
				bitmap = null;
				e.printStackTrace();
			}
		}

		View imageLayout = LayoutInflater.from(activity).inflate(R.layout.item_pager_big_photo, null);

		ImageView imagePager = (ImageView) imageLayout
				.findViewById(R.id.image_max);

		// This also covers decodeFile returning null for a path it cannot decode.
		if (bitmap == null) {
			ImageLoader.getInstance().displayImage(imageUrl, imagePager,
					displayOptions);
			Log.d("WendaImageMaxActivity",
					"ImageLoader.getInstance().displayImage********");
		} else {
			imagePager.setImageBitmap(bitmap);
		}

		container.addView(imageLayout);
		return imageLayout;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their root view, because instantiateItem returns the view it adds.
		return view == object;
	}
	
}
