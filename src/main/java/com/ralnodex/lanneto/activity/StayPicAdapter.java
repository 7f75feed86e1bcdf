/*
 * Grid adapter for the photos picked on PackStayCommentActivity, backed directly by
 * activity.selectedPhotoPaths. Each row decodes its image from the stored path, and its delete
 * button removes that path through PicRemoveListener.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class StayPicAdapter extends BaseAdapter {

	final PackStayCommentActivity activity;
	StayPicAdapter(PackStayCommentActivity packstaycommentactivity){
		activity = packstaycommentactivity;
	}
	
	@Override
	public int getCount() {
		int count = 0;
		if (activity.selectedPhotoPaths != null)
			count = activity.selectedPhotoPaths.size();
		return (count);
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		if (activity.selectedPhotoPaths != null) {
			// Reading the path at this position needs selectedPhotoPaths to still hold that index.
			String path = activity.selectedPhotoPaths.get(position);
			object = path;
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return (position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PicViewHolder holder;
		if (view == null) {
			view = View.inflate(activity.getApplicationContext(),
					R.layout.pack_plan_photo_item, null);
			holder = new PicViewHolder(activity);
			view.setTag(holder);
			holder.imageView = (ImageView) view
					.findViewById(R.id.pack_spot_comment_other_travels_photo);
			holder.deleteView = (ImageView) view
					.findViewById(R.id.pack_spot_comment_selected_photo_delete);
		} else {
			holder = (PicViewHolder) view.getTag();
		}
		// Each bind decodes the file again through decodeScaledBitmap with bounds of 300 and 300.
		// No bitmap is kept between binds.
		if (activity.selectedPhotoPaths.size() > 0) {
			Bitmap bitmap = activity.decodeScaledBitmap(
					activity.selectedPhotoPaths.get(position), 300, 300);
			holder.imageView.setImageBitmap(bitmap);
		}
		// A new listener is set on every bind so that it holds the current position rather than
		// the one the recycled view was first built for.
		holder.deleteView.setOnClickListener(new PicRemoveListener(this,
				position));
		return view;
	}

}
