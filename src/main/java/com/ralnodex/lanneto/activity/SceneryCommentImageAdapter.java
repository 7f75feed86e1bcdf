/*
 * Binds the activity's selectedPhotoPaths to thumbnail rows and reuses the recreation row layout
 * and view ids. The count and item lookups tolerate a null list by returning 0 or null. Each row
 * is recycled through a SceneryCommentViewHolder, decoded by the activity's decodeScaledBitmap
 * with 300 by 300, and given a SceneryCommentImageRemoveListener for its position.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

/**
 * 景点点评照片适配器
 * 
 * 
 */
class SceneryCommentImageAdapter extends BaseAdapter {
	final PackSceneryCommentActivity activity;

	SceneryCommentImageAdapter(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	@Override
	public int getCount() {
		int photosNum = 0;
		if (activity.selectedPhotoPaths != null) {
			photosNum = activity.selectedPhotoPaths.size();
		}
		return photosNum;
	}

	@Override
	public Object getItem(int position) {
		Object selectedPath = null;

		if (activity.selectedPhotoPaths != null) {
			selectedPath = activity.selectedPhotoPaths.get(position);
		}

		return selectedPath;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions and shift when an earlier photo is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SceneryCommentViewHolder viewHolder;

		// The holder is stored as the view's tag so that recycled rows skip findViewById.
		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.recreation_comment_image_container, null);
			viewHolder = new SceneryCommentViewHolder(activity);
			convertView.setTag(viewHolder);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.recreation_comment_image);
			viewHolder.removeButton = (ImageView) convertView
					.findViewById(R.id.recreation_comment_image_remove_button);
		} else {
			viewHolder = (SceneryCommentViewHolder) convertView.getTag();
		}

		// There is no null check here, unlike getCount, so this relies on the list existing
		// whenever rows are drawn.
		if (activity.selectedPhotoPaths.size() > 0) {
			// 根据图片路径获取图片
			Bitmap bitmap = activity.decodeScaledBitmap(
					activity.selectedPhotoPaths.get(position), 300, 300);
			viewHolder.image.setImageBitmap(bitmap);
		}

		// The listener is replaced on every bind so that a recycled row removes its current
		// position.
		viewHolder.removeButton
				.setOnClickListener(new SceneryCommentImageRemoveListener(this,
						position));

		return convertView;
	}

}
