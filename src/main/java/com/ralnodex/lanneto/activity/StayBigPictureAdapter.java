/*
 * Pages through the activity's pictureList in a ViewPager. Each page is inflated and shows the
 * bundled placeholder at once. It is then handed to the global ImageLoader with options that keep
 * the placeholder for an empty URI or a failed load; a loaded image replaces it. Each page view is
 * its own key object, added to and removed from the container directly.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class StayBigPictureAdapter extends PagerAdapter
{
	final PackStayBigPictureActivity activity;

	StayBigPictureAdapter(PackStayBigPictureActivity stayBigPictureActivity)
	{
		activity = stayBigPictureActivity;
	}

	public void destroyItem(ViewGroup paramViewGroup, int paramInt,
			Object paramObject)
	{
		paramViewGroup.removeView((View) paramObject);
	}

	public int getCount()
	{
		return activity.pictureList.size();
	}

	public Object instantiateItem(ViewGroup container, int position)
	{
		String pictureUrl = activity.pictureList.get(position);

		// Every page's URL is printed to standard output each time the page is instantiated.
		System.out.println("imagePath////////////" + pictureUrl);

		ImageLoader imageLoader = ImageLoader.getInstance();
		// The image is loaded in the background by displayImage below.
		Bitmap resultBitmap = null;

		// The bundled placeholder is shown until the load completes, and stays on a failed or empty load.
		if (resultBitmap == null)
		{
			// 加载占位图
			resultBitmap = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.placeholder);
		}
		View itemView = LayoutInflater.from(activity).inflate(
				R.layout.pic_viewpager_item2, null);

		ImageView pictureView = (ImageView) itemView
		        .findViewById(R.id.big_picture_item_image);
		pictureView.setImageBitmap(resultBitmap);
		// Options are rebuilt for each page, and only the empty-URI and failure images are set.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).build();
		imageLoader.displayImage(pictureUrl, pictureView, options);
		container.addView(itemView);
		return itemView;
	}

	public boolean isViewFromObject(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}
}
