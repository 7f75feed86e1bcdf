/*
 * Supplies the photo grid of a review row from the fragment's selectedPics list, which
 * ToggleDetailClickListener points at the row's entry in picsById before it attaches the grid's
 * adapter. Each cell shows host.decodeScaledBitmap of its entry at 300 by 300, plus a remove
 * button handled by RemoveImageClickListener.
 */
package com.ralnodex.lanneto.teamup;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class ImageGridAdapter extends BaseAdapter {

    ImageGridAdapter(VipPendingFragment host) {
        this.host = host;
    }

    /**
     * With no list yet (selectedPics null) the grid is empty rather than failing.
     */
    public int getCount() {
        int i = 0;
        if (host.selectedPics != null) {
            i = host.selectedPics.size();
        }
        return i;
    }

    public Object getItem(int position) {
        Object item = null;
        if (host.selectedPics != null) {
            item = host.selectedPics.get(position);
        }
        return item;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            convertView = View.inflate(host.getActivity(), R.layout.item_grid_image, null);
            holder = new ImageHolder(host);
            convertView.setTag(holder);
            holder.photoImage = ((ImageView) convertView.findViewById(R.id.image));
            holder.removeButton = ((ImageView) convertView.findViewById(R.id.remove_button));
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        if (host.selectedPics.size() > 0) {
            Bitmap bitmap = host.decodeScaledBitmap(host.selectedPics.get(position), 300, 300);
            holder.photoImage.setImageBitmap(bitmap);
        }
        // A new listener on each bind, so a recycled cell removes the entry at its current index,
        // not at an index it showed before.
        holder.removeButton.setOnClickListener(new RemoveImageClickListener(this, position));
        return convertView;
    }

    final VipPendingFragment host;
}
