/*
 * Gives the scenery picture grid one placeholder cell whose image is always hidden, so the grid
 * shows a single empty slot.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

/**
 * 适配器
 *
 */
class PlaceholderAdapter extends BaseAdapter {

	final SceneryPictureFragment fragment;
	
	PlaceholderAdapter(SceneryPictureFragment fragment) {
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
		PlaceholderHolder holder = null;
		View view = convertView;
		if (view == null) {
			view = View.inflate(fragment.getActivity(), R.layout.pack_travels_scenery_picture_grid_placeholder, null);
			holder = new PlaceholderHolder(this);
			view.setTag(holder);
			// The holder caches the image view in the view tag, so a recycled cell skips the
			// lookup.
			holder.image = (ImageView) view.findViewById(R.id.profile_image);
		} else {
			holder = (PlaceholderHolder) view.getTag();
		}
		// Hidden on every bind, recycled views included.
		holder.image.setVisibility(View.GONE);
		return view;
	}

}
