/*
 * Pages through the activity's pictureUrls in a ViewPager. Each page is inflated and filled by the
 * activity's image loader using displayOptions. The constructor stores the application's shared
 * loader on the activity, so the adapter must exist before any page is instantiated. Each page
 * view is its own key object and is added to and removed from the container directly.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;

class SceneryBigPictureAdapter extends
		PagerAdapter {

	private Bitmap placeholderBitmap;
	final PackSceneryBigPictureActivity activity;

	public SceneryBigPictureAdapter(PackSceneryBigPictureActivity packSceneryBigPictureActivity) {
		activity = packSceneryBigPictureActivity;
		activity.imageLoader = LanneToApplication.getInstance()
				.getImageLoader();
	}

	/**
	 * 销毁view对象
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView((View) object);
	}

	/**
	 * 获取view总个数
	 */
	public int getCount() {
		return activity.pictureUrls.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String pictureUrl = activity.pictureUrls.get(position);

		View itemView = LayoutInflater.from(activity).inflate(
				R.layout.pic_viewpager_item2, null);
		ImageView pictureView = (ImageView) itemView.findViewById(R.id.big_picture_item_image);
		
		// 如果图片地址为空
		if (pictureUrl.isEmpty()) {
			placeholderBitmap = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.placeholder);

			pictureView.setImageBitmap(placeholderBitmap);
		} 
		
		activity.imageLoader.displayImage(pictureUrl, pictureView,
				activity.displayOptions);
		
		container.addView(itemView);

		return itemView;
	}

	public boolean isViewFromObject(View arg0, Object arg1) {

		return arg0 == arg1;
	}

}
