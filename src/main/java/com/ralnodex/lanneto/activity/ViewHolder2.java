/*
 * Holds the ad image view kept in the tag of each AdListAdapter row.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

class ViewHolder2 {
	ViewHolder2(AdListAdapter adapter)
	{
		this.adapter = adapter;
	}

	final AdListAdapter adapter;
	ImageView imageView;
}
