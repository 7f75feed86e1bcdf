/*
 * Holds the image view that xUtils fills from its @ViewInject id when ImageUrlAdapter inflates a
 * grid cell.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ImageUrlViewHolder {

	@ViewInject(R.id.iv)
	ImageView imageView;
	final ImageUrlAdapter adapter;

	public ImageUrlViewHolder(ImageUrlAdapter adapter) {
		this.adapter = adapter;
	}

}
