/*
 * Feeds a list with one image per CutedImage entry, loading each cropped URL through the
 * application's shared Universal Image Loader with its loading display options. getView inflates a
 * row only when no view is recycled, lets xUtils inject the row's ImageView into a
 * CutedImageViewHolder, and keeps that holder as the view tag for later reuse. A row whose URL is
 * null is reset to a placeholder background instead.
 */
package com.ralnodex.lanneto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.CutedImage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnodex.lanneto.R;

import java.util.List;

public class CutedImageAdapter extends BaseAdapter {

	private List<CutedImage> images;
	private Context context;
	protected ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public CutedImageAdapter(List<CutedImage> images, Context context) {
		this.images = images;
		this.context = context;
		this.imageLoader = LanneToApplication.getInstance().getImageLoader();
		this.displayOptions = LanneToApplication.getInstance().createLoadingOptions();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return this.images != null ? this.images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.images != null ? this.images.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		CutedImageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.fragment_scenery_picture_item1, null, false);
			holder = new CutedImageViewHolder(this);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder in the tag, so no lookups are repeated.
			holder = (CutedImageViewHolder) convertView.getTag();
		}
		if (this.images.get(position).getCutedUrl() != null && this.images.size() > 0) {
			this.imageLoader.displayImage(this.images.get(position).getCutedUrl(), holder.imageView, this.displayOptions);
		} else {
			// Cancelling the pending load matters on a recycled row, because an earlier request
			// for another position could otherwise still finish into this ImageView.
			this.imageLoader.cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
			holder.imageView.setBackgroundResource(R.drawable.cuted_image_placeholder_014f);
		}
		return convertView;
	}

}
