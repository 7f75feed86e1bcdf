/*
 * Caches a folder row's views; FolderAdapter binds photoImage, nameText and countText and hands
 * overlayImage to the click listener.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder{
	
	public ImageView photoImage;
	public ImageView firstImage;
	public ImageView overlayImage;
	public TextView nameText;
	public TextView countText;
	final FolderAdapter adapter;
	
	FolderViewHolder(FolderAdapter adapter) {
		this.adapter=adapter;
	}
}
