/*
 * Supplies a list with one row whose image is hidden on every call. getView inflates the
 * recreation pictures item layout only when no recycled view is given, and keeps a
 * HiddenImageHolder as the view tag so reuse skips the findViewById lookup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

/**
 * @类名: HiddenImageAdapter.java
 * @描述: 隐藏的预览图片适配器.
 */
class HiddenImageAdapter extends BaseAdapter {

	final PackTravelsSceneryActivity activity;

	HiddenImageAdapter(PackTravelsSceneryActivity params) {
		activity = params;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		HiddenImageHolder holder = null;
		if (view == null) {
			view = View.inflate(activity.getApplicationContext(),
					R.layout.activity_recreation_pictures_item, null);

			holder = new HiddenImageHolder(this);
			view.setTag(holder);
			holder.imageView = (ImageView) view
					.findViewById(R.id.image);
		} else {
			holder = (HiddenImageHolder) view.getTag();
		}

		// Applied to fresh and recycled views alike, so the image stays hidden whichever branch
		// supplied the holder.
		holder.imageView.setVisibility(View.GONE);
		return view;
	}
}
