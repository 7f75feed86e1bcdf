/*
 * Serves an endless banner. The page count is Integer.MAX_VALUE, and each position maps onto
 * activity.bannerUrls by modulo. Each page gets a new center-cropped ImageView whose URL is loaded
 * through the shared ImageLoader with the activity's image options.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @类名: SceneryBannerAdapter.java
 * @描述: 顶部图片切换的适配器.
 */
class SceneryBannerAdapter extends PagerAdapter {
	final PackTravelsSceneryActivity activity;

	SceneryBannerAdapter(PackTravelsSceneryActivity params) {
		activity = params;
	}

	@Override
	public int getCount() {

		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (activity.bannerUrls == null || activity.bannerUrls.size() == 0) {
			// With no URLs, no view is added and null is returned as the page object.
			return null;
		}
		// Position 7 with 3 URLs shows bannerUrls index 1, so the images repeat in order.
		String path = activity.bannerUrls.get(position
				% activity.bannerUrls.size());
		ImageView view = new ImageView(activity.getApplicationContext());

		// 让imageView的上下左右跟viewpagger对齐。名称：比例缩放(中心)。
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);

		container.addView(view);
		ImageLoader.getInstance().displayImage(path, view,
				activity.imageOptions);
		return view;
	}

	/**
	 * 有图片时移除对应的页面.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (activity.bannerUrls.size() > 0) {
			View view = (View) object;
			container.removeView(view);
		}
	}
}
