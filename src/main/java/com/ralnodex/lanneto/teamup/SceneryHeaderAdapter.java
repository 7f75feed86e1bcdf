/*
 * Serves a single header row whose image is always hidden.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class SceneryHeaderAdapter extends BaseAdapter {
	final RecreationPicturesFragment fragment;

	SceneryHeaderAdapter(RecreationPicturesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Always exactly one row.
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
		HeaderHolder holder;
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),R.layout.header_recreation, null);
			holder = new HeaderHolder(this);
			convertView.setTag(holder);
			// The image view is looked up only when a new row is inflated; reused rows take it
			// from the holder.
			holder.image = (ImageView) convertView.findViewById(R.id.recreation_main_picture);
		} else {
			holder = (HeaderHolder) convertView.getTag();
		}
		// The image is hidden on every bind, so it never shows.
		holder.image.setVisibility(View.GONE);
		return convertView;
	}
}
