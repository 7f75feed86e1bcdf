/*
 * Serves the big-picture pager from activity.mCutedImageDatas, loading each page's resource URL
 * into an ImageView through the application's image loader with activity.displayOptions. The
 * constructor stores that loader in activity.imageLoader, which instantiateItem reads later, so
 * the adapter must be built before any page is requested.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;

/**
 * Pager over activity.mCutedImageDatas. Each page is a freshly inflated view, added on instantiate and
 * removed on destroy.
 */
class PackBigPicturePagerAdapter extends PagerAdapter {
	final PackBigPictureActivity activity;

	/**
	 * Reassigned on every page whose path is empty, so only the most recently decoded placeholder
	 * is kept here.
	 */
	private Bitmap placeholderBitmap;

	public PackBigPicturePagerAdapter(PackBigPictureActivity activity) {
		this.activity = activity;
		activity.imageLoader = LanneToApplication.getInstance().getImageLoader();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return activity.mCutedImageDatas.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String imagePath = activity.mCutedImageDatas.get(position).getResourceUrl();
		System.out.println("imagePath////////////" + imagePath);
		View view = LayoutInflater.from(activity).inflate(R.layout.shopping_cus_setting_color_slidr_item, null);
		ImageView iv = (ImageView) view.findViewById(R.id.slip_img);
		// An empty URL first shows the ic_empty drawable. displayImage is still called afterwards
		// with the empty path and activity.displayOptions.
		if (imagePath.isEmpty()) {
			placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_empty);
			iv.setImageBitmap(placeholderBitmap);
		}
		activity.imageLoader.displayImage(imagePath, iv, activity.displayOptions);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return v == obj;
	}
}
