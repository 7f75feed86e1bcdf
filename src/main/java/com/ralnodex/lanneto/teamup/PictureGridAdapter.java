/*
 * Supplies a single row to the stay picture list, inflated from a footer layout with its image
 * hidden, so the list shows its header plus one row whose image is hidden.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

/**
 * 在ListView中只显示一个item的适配器
 * 
 */
class PictureGridAdapter extends BaseAdapter {
	final StayPictureFragment fragment;

	PictureGridAdapter(StayPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PictureViewHolder viewHolder = null;

		// A new row is inflated and tagged with a PictureViewHolder only when no recycled view is
		// given; otherwise the holder is read back from the tag.
		if (convertView == null) {
			// 创建View
			convertView = View.inflate(this.fragment.getActivity(), R.layout.footer_detial_none, null);

			viewHolder = new PictureViewHolder(this);
			convertView.setTag(viewHolder);
			viewHolder.image = (ImageView)convertView.findViewById(R.id.iv_pack_new);

		} else {
			viewHolder = (PictureViewHolder) convertView.getTag();
		}

		// 隐藏图片
		viewHolder.image.setVisibility(View.GONE);
		return convertView;
	}
}
