/*
 * Holds the picture view of one cell in a rate's picture strip. It loads a URL into that view with
 * Universal Image Loader, using the image options of the fragment that it reaches through its
 * adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PicViewHolder extends RecyclerView.ViewHolder {
	
	final RatePicAdapter adapter;
	private ImageView picView;

	public PicViewHolder(RatePicAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		picView = (ImageView) view.findViewById(R.id.abc_img);

	}

	public void bindPic(String url) {
		ImageLoader.getInstance().displayImage(url, picView, adapter.fragment.imageOptions);
	}
}
