/*
 * Builds a looping image pager over banner4Urls. The page count is effectively unbounded, and each
 * position wraps into the list so the pager cycles forever. Each page is an ImageView that
 * ImageLoader loads asynchronously with imageOptions, and its tap goes to IconClickListener
 * carrying the raw position.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

class IconPagerAdapter extends PagerAdapter {

	final ShoppingHomeActivity activity;

	IconPagerAdapter(ShoppingHomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Effectively endless, because instantiateItem wraps any position with the modulo.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The ImageView itself is the page key from instantiateItem, so the views compare by
		// identity.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (activity.banner4Urls.size() > 0) {
			container.removeView((View) object);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Requires at least one URL, since % by zero throws ArithmeticException. With four URLs,
		// position 11 reads index 3.
		String url = activity.banner4Urls.get(position
				% activity.banner4Urls.size());

		ImageView iv = new ImageView(activity);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(iv);

		iv.setOnClickListener(new IconClickListener(this, position));

		ImageLoader.getInstance().displayImage(url, iv, activity.imageOptions);

		return iv;
	}
}
