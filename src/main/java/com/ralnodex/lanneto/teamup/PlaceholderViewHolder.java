/*
 * Caches the placeholder row's image view so recycled rows skip the lookup.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class PlaceholderViewHolder {
    ImageView image;
    final PlaceholderAdapter2 adapter;

    PlaceholderViewHolder(PlaceholderAdapter2 adapter) {
        this.adapter = adapter;
    }
}
