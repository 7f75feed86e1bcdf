/*
 * Shows a grid of images from plain URL strings, loading each through the global Universal Image
 * Loader with the application's rounded display options. Cells are inflated once and get an
 * ImageUrlViewHolder, injected by xUtils and kept as the view tag.
 */
package com.ralnodex.lanneto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.application.LanneToApplication;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnodex.lanneto.R;

import java.util.List;

public class ImageUrlAdapter extends BaseAdapter {

	private Context context;
	private List<String> urls;
	private DisplayImageOptions displayOptions;

	public ImageUrlAdapter(Context context, List<String> urls) {
		super();
		this.context = context;
		this.urls = urls;
		this.displayOptions = LanneToApplication.getInstance().createRoundedOptions();
	}

	@Override
	public int getCount() {
		return urls != null ? urls.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		ImageUrlViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, which is why the InflateParams lint warning is suppressed
			// above.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_pack_travels_stay_gridview_childitem, null, false);
			holder = new ImageUrlViewHolder(this);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImageUrlViewHolder) convertView.getTag();
		}
		// An empty URL hides the image with GONE instead of loading it, so it takes no space in
		// the cell; the list must hold non-null strings, or isEmpty throws here.
		if (!this.urls.get(position).isEmpty()) {
			holder.imageView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(this.urls.get(position), holder.imageView, this.displayOptions);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
}
