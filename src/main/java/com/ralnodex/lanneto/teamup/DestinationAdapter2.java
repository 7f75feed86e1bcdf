/*
 * Shows JinnangFragment's destinations in the grid, one cell per destination with its name and
 * picture. Cells are inflated once from fragment_jinnang_grid_item, with their views cached in a
 * DestinationViewHolder kept in the tag. Pictures load through the fragment's imageLoader with
 * destinationOptions.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class DestinationAdapter2 extends BaseAdapter {
    final JinnangFragment fragment;

    DestinationAdapter2(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.destinations != null ? fragment.destinations.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself rather than a Destination, or 0 when the list is null.
        return fragment.destinations != null ? arg0 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DestinationViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(fragment.getActivity())
                    .inflate(R.layout.fragment_jinnang_grid_item, null,
                            false);
            holder = new DestinationViewHolder(this);
            holder.coverImage = (ImageView) convertView
                    .findViewById(R.id.jinnang_image_view);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.jinnang_text_view);
            convertView.setTag(holder);
        } else {
            holder = (DestinationViewHolder) convertView.getTag();
        }

        holder.nameText.setText(fragment.destinations.get(position).getDestinationName());

        // A non-empty picture URL loads into the cover. Otherwise the drawable is cleared, so a
        // recycled cell drops its old picture, and the tong background shows instead. The URL must
        // not be null here.
        if (!fragment.destinations.get(position).getWebStrategyHomePic()
                .isEmpty()) {
            fragment.imageLoader.displayImage(fragment.destinations.get(position)
                            .getWebStrategyHomePic(), holder.coverImage,
                    fragment.destinationOptions);
        } else {
            holder.coverImage.setImageDrawable(null);
            holder.coverImage.setBackgroundResource(R.drawable.tong);
        }

        return convertView;
    }

}
