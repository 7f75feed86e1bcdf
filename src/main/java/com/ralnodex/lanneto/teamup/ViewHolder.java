/*
 * Holds a name text and an icon image for one row, tied to its DestinationAdapter.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

public   class ViewHolder {
	public ViewHolder(DestinationAdapter dest) {
		outer=dest;
	}

	TextView nameText;
	ImageView iconImage;
	final DestinationAdapter outer;
}
