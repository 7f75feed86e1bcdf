/*
 * Shows the avatar image URLs in the activity's faceUrls list as a grid. The list is read live, so
 * entries added later appear once the adapter is reattached or notified.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class FaceAdapter extends BaseAdapter{
	
	final YueBanXiangQingActivity activity;
	
	FaceAdapter(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public int getCount() {
			
		return activity.faceUrls != null ? activity.faceUrls.size() : 0;
	}
	public Object getItem(int position) {
		
		return activity.faceUrls != null ? activity.faceUrls.get(position) : null;
	}
	public long getItemId(int position) {
		
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		ImageViewHolder imageViewHolder;
	
		// A new cell is inflated only when there is none to recycle. The holder stored in the
		// cell's tag keeps the image view, so later binds skip the lookup.
		if (convertView == null){
			itemView = View.inflate(activity.getApplicationContext(), R.layout.lanneto_gridview_face_item,	null);
			imageViewHolder = new ImageViewHolder(activity);
			itemView.setTag(imageViewHolder);
			imageViewHolder.image = ((ImageView) itemView.findViewById(R.id.head_view));
			
		} else {
			itemView = convertView;
			imageViewHolder = (ImageViewHolder) itemView.getTag();
		}
		
		 // Loading is handed to the activity's imageLoader with its postImageOptions.
		 activity.imageLoader.displayImage(activity.faceUrls.get(position), imageViewHolder.image, activity.postImageOptions);
		
		return itemView;
	}
}
