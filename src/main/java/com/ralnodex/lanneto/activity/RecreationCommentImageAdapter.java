/*
 * Binds the activity's selectedPaths list to photo thumbnail rows. The count and item lookups read
 * that list live and return 0 or null while it is null. Each row is built or recycled through a
 * RecreationCommentViewHolder, filled by the activity's decodeScaledBitmap with 300 by 300 as
 * arguments, and given a remove listener tied to its position.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

/**
 * 娱乐点评照片适配器
 * 
 */
class RecreationCommentImageAdapter extends BaseAdapter {
	final PackRecreationCommentActivity activity;

	RecreationCommentImageAdapter(
			PackRecreationCommentActivity packRecreationCommentActivity) {
		activity = packRecreationCommentActivity;
	}

	@Override
	public int getCount() {
		int photosNum = 0;
		if (activity.selectedPaths != null) {
			photosNum = activity.selectedPaths.size();
		}

		return photosNum;
	}

	@Override
	public Object getItem(int position) {
		Object selectedPath = null;

		if (activity.selectedPaths != null) {
			selectedPath = activity.selectedPaths.get(position);
		}

		return selectedPath;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id refers to a different path once an earlier
		// photo is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RecreationCommentViewHolder viewHolder;

		// With no recycled row, the holder is stored as the tag so later recycles skip the view
		// lookups.
		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.recreation_comment_image_container, null);
			viewHolder = new RecreationCommentViewHolder(activity);
			convertView.setTag(viewHolder);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.recreation_comment_image);
			viewHolder.removeButton = (ImageView) convertView
					.findViewById(R.id.recreation_comment_image_remove_button);
		} else {
			viewHolder = (RecreationCommentViewHolder) convertView.getTag();
		}

		// Unlike getCount, this reads selectedPaths without a null check, so it relies on the list
		// existing whenever rows are requested.
		if (activity.selectedPaths.size() > 0) {
			// 根据图片路径获取图片
			Bitmap bitmap = activity.decodeScaledBitmap(
					activity.selectedPaths.get(position), 300, 300);

			viewHolder.image.setImageBitmap(bitmap);
		}

		// A fresh listener is set on every bind so that a recycled row removes the path at its
		// current position.
		viewHolder.removeButton
				.setOnClickListener(new RecreationCommentImageRemoveListener(
						this, position));

		return convertView;
	}

}
