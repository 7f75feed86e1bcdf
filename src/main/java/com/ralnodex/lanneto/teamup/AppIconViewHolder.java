/*
 * Holds one app icon row's image view, filled by ViewUtils.inject from its @ViewInject ID.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AppIconViewHolder {
	@ViewInject(value = R.id.app_icon_image_view)
	ImageView icon;

	final HomeFragment host;

	public AppIconViewHolder(HomeFragment host) {
		this.host = host;
	}

}
