/*
 * Lists the owning search fragment's destinations, each row showing a destination name and, when
 * one is present, its home picture loaded through the fragment's image loader.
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

class DestinationAdapter extends BaseAdapter
{
    final BigSearchFragment owner;

    DestinationAdapter(BigSearchFragment owner)
    {
        this.owner = owner;
    }

    public int getCount()
    {
        // A null destination list counts as empty, so no rows are drawn.
        return owner.destinations != null ? owner.destinations.size() : 0;
    }

    public Object getItem(int position)
    {
        // The item is the position boxed as an Integer, not the destination, and 0 when the list
        // is null.
        return owner.destinations != null ? Integer.valueOf(position) : Integer.valueOf(0);
    }

    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in; its two child views are
        // cached in a ViewHolder stored as the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(owner.getActivity());
            convertView = inflater.inflate(R.layout.destination_item, null, false);
            holder = new ViewHolder(this);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.image_destination);
            holder.nameText = (TextView) convertView.findViewById(R.id.textview_destination);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(owner.destinations.get(position).getDestinationName());
        // An empty picture URL clears the image and shows the default background, so a recycled
        // row does not keep the previous destination's picture.
        if (!owner.destinations.get(position).getWebStrategyHomePic().isEmpty()) {
            owner.imageLoader.displayImage(owner.destinations.get(position).getWebStrategyHomePic(),
                    holder.iconImage, owner.imageOptions);
        } else {
            holder.iconImage.setImageDrawable(null);
            holder.iconImage.setBackgroundResource(R.drawable.item_default);
        }
        return convertView;
    }
}
