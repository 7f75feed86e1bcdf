/*
 * Holds the image and text views of one goods row; xUtils fills the annotated fields by looking up
 * each id inside the root view passed in.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class ItemViewHolder {
	final NoPublishFragment host;

	@ViewInject(R.id.view_goods_image)
	ImageView image;

	@ViewInject(R.id.view_goods_title)
	TextView title;

	@ViewInject(R.id.view_goods_subtitle)
	TextView subtitle;

	@ViewInject(R.id.view_goods_status)
	TextView status;

	@ViewInject(R.id.view_goods_price)
	TextView price;

	View rootView;

	public ItemViewHolder(NoPublishFragment fragment2, View rootView) {
		this.host = fragment2;
		this.rootView = rootView;
		// Injection runs after rootView is assigned because it searches that view for the
		// annotated ids.
		ViewUtils.inject(this, this.rootView);
		// Storing the holder as the view's tag lets a list adapter get it back from a recycled row
		// without looking the views up again.
		rootView.setTag(this);
	}

}
