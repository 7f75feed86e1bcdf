/*
 * Keeps one grid cell's thumbnail, toggle and select button so getView can refill a recycled cell
 * without looking the views up again.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

class GridViewHolder {
    public ImageView thumb;
    public ToggleButton checkBox;
    public Button selectButton;

    final ImageGridAdapter adapter;

    GridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
