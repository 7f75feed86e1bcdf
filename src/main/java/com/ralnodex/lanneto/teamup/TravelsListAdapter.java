/*
 * Binds the fragment's travels to rows showing a background image, title, destination name, time
 * and username. For each row, the travel's location string is parsed as a route id. That id is
 * used to query the local database for the first matching DBTravelsLocation, whose destination
 * name fills the price text. A DbException stops filling the row's image and texts, but the row
 * view is still returned.
 */
package com.ralnodex.lanneto.teamup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.DBTravelsLocation;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

class TravelsListAdapter extends BaseAdapter {
/**
 * Route id parsed from a row's location string, so "12" becomes 12; a non-numeric string makes
 * parseInt throw.
 */
private int travelNotesId;
final NoPublishFragment fragment;

TravelsListAdapter(NoPublishFragment fragment) {
    this.fragment = fragment;
}

@Override
public int getCount() {
    return fragment.travels.size();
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
	ItemViewHolder holder = null;
    if (convertView == null) {
	convertView = LinearLayout.inflate(fragment.getActivity(), R.layout.row_travels, null);
	// the holder attaches itself to the view as its tag
	new ItemViewHolder(fragment, convertView);
    }
    holder = (ItemViewHolder) convertView.getTag();
    fragment.travels.get(position).getId();
    // 根据当前travelsID查询对应路线travelNotesId
    String location = fragment.travels.get(position).getLocation();
    if (location != null) {
	travelNotesId = Integer.parseInt(location);
    }
    DBTravelsLocation findFirst = null;
    try {
	// 根据路线TravelnotesID查询路线信息
	findFirst = fragment.dbUtils.findFirst(Selector.from(
		DBTravelsLocation.class).where(
		("TravelnotesID"), ("="), travelNotesId));
	// Only a non-null background byte array is decoded and set; with null, the image view is left
	// as it was.
	byte[] byteImage = fragment.travels.get(position).getBg();
	if (byteImage != null) {
	    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(
		    byteImage, 0, byteImage.length, null);
	    holder.image.setImageBitmap(decodeByteArray);
	}
	holder.title.setText(fragment.travels.get(position).getTitle());
	// With no matching route the destination text is set to empty.
	holder.price.setText(findFirst != null ? findFirst.getDestinationName() : "");
	holder.status.setText(fragment.travels.get(position).getTime());

	// A null username leaves the subtitle text unchanged.
	if (fragment.travels.get(position).getUsername() != null) {
	    holder.subtitle.setText(fragment.travels.get(position)
		    .getUsername());
	}
    } catch (DbException e) {
	e.printStackTrace();
    }
    return holder.rootView;
}

}
