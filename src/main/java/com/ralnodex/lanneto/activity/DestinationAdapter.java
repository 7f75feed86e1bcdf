/*
 * Fills the location search results with one row per entry in activity.destinations, showing each
 * destination's name and, when it has a non-empty URL, its home picture through the activity's
 * image loader and options. The list is read live on every call, so it must be non-null while the
 * grid uses this adapter.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;

class DestinationAdapter extends BaseAdapter {
	final TravelsLoctionSearchActivity activity;

	DestinationAdapter(TravelsLoctionSearchActivity activity){
		this.activity = activity;
	}



	public int getCount() {
		return activity.destinations.size();
	}

	/**
	 * getItem returns null and getItemId returns 0 for every position, so click handlers must
	 * index activity.destinations themselves.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.results_item, parent,
				false);

		TextView tv = (TextView) view
				.findViewById(R.id.item_result_text);
		ImageView photo = (ImageView) view
				.findViewById(R.id.result_photo);
		
		// Writes the row's name into activity.keyword as a side effect, so after a layout pass it
		// holds the name of the last row drawn.
		activity.keyword = activity.destinations.get(position)
				.getDestinationName();
		tv.setText(activity.keyword);

		String photoUrl = activity.destinations.get(position)
				.getWebStrategyHomePic();
		if (photoUrl != null && !photoUrl.isEmpty()) {
			activity.imageLoader.displayImage(photoUrl, photo, activity.options);
		}

		return view;
	}
}
