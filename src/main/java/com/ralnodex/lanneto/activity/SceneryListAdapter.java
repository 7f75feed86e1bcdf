/*
 * Feeds activity.spots into the scenery list, with the row count following the list size. A row
 * inflates pack_travels_scenery_item only when no recycled view is given, and injects a
 * SceneryItemHolder stored as its tag. Every call loads the spot picture with the thumbnail
 * options and sets the spot name. SceneryLoadTask replaces or grows the list and then sets or
 * notifies this adapter.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

/**
 * 
 * 景点列表
 */
public class SceneryListAdapter extends BaseAdapter {

	final PackTravelsSceneryActivity activity;

	public SceneryListAdapter(PackTravelsSceneryActivity params) {
		activity = params;
	}

	@Override
	public int getCount() {
		if (activity.spots != null) {
			return activity.spots.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		if (activity.spots != null) {
			return activity.spots.get(arg0);
		}

		return 0;
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		SceneryItemHolder holder = null;

		// 只有当conventionView为空的时候，才去填充，否则直接复用。
		if (convertView == null) {
			convertView = LayoutInflater.from(
					activity.getApplicationContext()).inflate(
					R.layout.pack_travels_scenery_item, null, false);
			holder = new SceneryItemHolder(this);

			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SceneryItemHolder) convertView.getTag();
		}

		// When the list is empty, the placeholder background is set instead of loading a picture.
		if (activity.spots.size() > 0) {
			// 加载第主页预览图
			activity.imageLoader.displayImage(activity.spots.get(location)
					.getSpotPic(), holder.coverImage, activity.thumbOptions);
		} else {
			holder.coverImage
					.setBackgroundResource(R.drawable.recreation_placeholder);
		}

		// 景点名称
		String name = activity.spots.get(location).getSpotName();

		holder.nameText.setText(name);

		return convertView;
	}

}
