/*
 * Turns each Destination into a TextView tag for the destination flow of AskFilterFragment,
 * labelled with its destination name.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

class DestinationTagAdapter extends TagAdapter<Destination> {
	DestinationTagAdapter(AskFilterFragment outer, List destinations,
			LayoutInflater inflater) {
		super(destinations);
		this.outer = outer;
		this.inflater = inflater;
	}

	public View createView(FlowLayout parent, int position, Destination s) {
		// destinationFlow serves only as the parent for layout params; with attachToRoot false the
		// view is returned unattached.
		TextView tv = (TextView) inflater.inflate(
				R.layout.filter_popup_tv_item, outer.destinationFlow, false);
		tv.setText(s.getDestinationName());
		return tv;
	}

	private final LayoutInflater inflater;
	final AskFilterFragment outer;

}
