/*
 * Supplies one full-screen image page for each path in the activity's imagePaths. When form is
 * "mesh" the path is decoded as a local file. Otherwise BitmapLoader loads it. If neither gives a
 * bitmap, Universal Image Loader displays the path with the options below.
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
import com.ralnodex.lanneto.data.BitmapLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;

class ImagePagerAdapter extends PagerAdapter {

	final WendaImageMaxActivity host;
	private DisplayImageOptions displayOptions;
	{
		// These options show the same drawable while loading and on failure, decode in RGB_565
		// with subsampling, cache in memory and on disk, and honor EXIF orientation.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.beijinf)
				.showImageOnFail(R.drawable.beijinf)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
	}	
	/**
	 * This field holds only the most recently decoded page's bitmap and is overwritten on each
	 * instantiateItem call.
	 */
	private Bitmap bitmap;
	
	ImagePagerAdapter(WendaImageMaxActivity context){
		host = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return host.imagePaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String path = host.imagePaths.get(position);
		Log.d("WendaImageMaxActivity", "原图:+******************" + path + "**************" + host.imagePaths.size());
		if (host.form.equals("mesh")) {
			bitmap = BitmapFactory.decodeFile(path);
			Log.d("WendaImageMaxActivity", "原图bitmap++1:+******************" + bitmap);
		} else {
			
			try {
				bitmap = BitmapLoader.loadBitmap(path);
				Log.d("WendaImageMaxActivity", "原图bitmap++2:+******************" + bitmap);
			} catch (IOException e) {
				bitmap = null;
				e.printStackTrace();
			}
		}
		View view = LayoutInflater.from(host).inflate(
				R.layout.image_pager_item, null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.imageView);
		if (bitmap == null) {
			ImageLoader.getInstance().displayImage(path, imageView, displayOptions);
		} else {
			imageView.setImageBitmap(bitmap);
		}
		// The page view is itself the key object returned to the pager, which is why
		// isViewFromObject compares by identity and destroyItem casts it back to a View.
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
