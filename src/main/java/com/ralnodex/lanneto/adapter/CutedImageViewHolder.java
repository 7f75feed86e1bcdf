/*
 * Holds the row ImageView that xUtils ViewUtils.inject fills from its @ViewInject id when
 * CutedImageAdapter inflates a row.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CutedImageViewHolder {

	@ViewInject(R.id.iv_travels_comments_list_item)
	ImageView imageView;
	final CutedImageAdapter adapter;

	public CutedImageViewHolder(CutedImageAdapter adapter) {
		this.adapter = adapter;
	}

}
