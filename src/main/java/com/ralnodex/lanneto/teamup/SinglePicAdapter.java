/*
 * Supplies exactly one row built from the cooking picture layout, with its image view hidden on
 * every bind. The row's ImageView is looked up once and kept in a SinglePicHolder stored as the
 * view tag, so recycled views skip the lookup.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class SinglePicAdapter extends BaseAdapter {
	final CookingPictureFragment fragment;

	SinglePicAdapter(CookingPictureFragment cookingPictureFragment){
		fragment = cookingPictureFragment;
	}
	
	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int arg0) {
		// The single row has no backing data object.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SinglePicHolder holder;
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.item_cooking_picture, null);
			holder = new SinglePicHolder(this);
			convertView.setTag(holder);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
		}else {
			holder = (SinglePicHolder) convertView.getTag();
		}
		holder.image.setVisibility(View.GONE);
		return convertView;
	}

}
