/*
 * Holds one destination grid cell's cover image and name views, cached in the cell's tag by
 * DestinationAdapter2.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

public class DestinationViewHolder {
    ImageView coverImage;
    TextView nameText;

    final DestinationAdapter2 adapter;

    public DestinationViewHolder(DestinationAdapter2 adapter) {
        this.adapter = adapter;
    }

}
