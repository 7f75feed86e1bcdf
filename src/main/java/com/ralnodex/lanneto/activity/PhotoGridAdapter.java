/*
 * Feeds the photo grid from one of two bitmap lists on the activity, chosen by deptNumber:
 * editBitmaps when it is 2, and pickedBitmaps otherwise. Position 0 is a special tile with its
 * delete icon hidden, and in picked mode it also opens the image selector. Each delete icon gets a
 * listener that captures its position. In edit mode that listener removes matching entries from
 * several lists on the activity.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

// 图片选择列表的适配器
class PhotoGridAdapter extends BaseAdapter {

	final YueBanCommitActivity activity;
	
	PhotoGridAdapter(YueBanCommitActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns 0 when the list for the current mode is null, so an unset list shows an empty grid.
	 */
	@Override
	public int getCount() {
		if (activity.deptNumber == 2) {
			if (activity.editBitmaps != null) {
				return activity.editBitmaps.size();
			}
		} else {
			if (activity.pickedBitmaps != null) {
				return activity.pickedBitmaps.size();
			}
		}
		return 0;
	}

	/**
	 * Reads the same list getCount uses, and returns null if that list is null.
	 */
	@Override
	public Object getItem(int position) {
		if (activity.deptNumber == 2) {
			if (activity.editBitmaps != null) {
				return activity.editBitmaps.get(position);
			}
		} else {
			if (activity.pickedBitmaps != null) {
				return activity.pickedBitmaps.get(position);
			}
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The holder is stored as the view's tag, so a recycled view skips inflation and the two
	 * findViewById lookups.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.activity_publish_photo_grid, null);
			viewHolder = new PhotoViewHolder(activity);
			convertView.setTag(viewHolder);
			viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.yueban_photoGrid_image);
			viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.yueban_photoGrid_delete);
		} else {
			viewHolder = (PhotoViewHolder) convertView.getTag();
		}

		if (activity.deptNumber == 2) {
			// An empty list binds nothing, leaving the recycled view as it was.
			if (activity.editBitmaps.size() > 0) {
				if (position == 0) {
					viewHolder.deleteView.setVisibility(View.GONE);
				} else {
					viewHolder.deleteView.setVisibility(View.VISIBLE);
				}
				viewHolder.thumbView.setImageBitmap(activity.editBitmaps.get(position));
				viewHolder.deleteView.setOnClickListener(new PhotoSelectedDeleteListener(this, position));
			}
		} else {
			if (activity.pickedBitmaps.size() > 0) {
				if (position == 0) {
					viewHolder.deleteView.setVisibility(View.GONE);
					viewHolder.thumbView.setImageBitmap(activity.pickedBitmaps.get(0));
					viewHolder.thumbView.setOnClickListener(new PhotoAddClickListener(this));
				} else {
					viewHolder.deleteView.setVisibility(View.VISIBLE);
					viewHolder.thumbView.setImageBitmap(activity.pickedBitmaps.get(position));
					// Clearing the listener stops a recycled tile from still opening the selector
					// after it moves off position 0.
					viewHolder.thumbView.setOnClickListener(null);
				}
			}
			// A delete listener is attached even at position 0, where the icon is hidden.
			viewHolder.deleteView.setOnClickListener(new PhotoRemoveClickListener(this, position));
		}
		return convertView;
	}
}
