/*
 * Adapts the owning fragment's selectedPaths list to the photo grid. There is one cell per path,
 * or no cells while the list is null. Each bind decodes a 300x300 thumbnail on the calling thread
 * and wires the cell's delete icon to a RemovePhotoClickListener for that position.
 */
package com.ralnodex.lanneto.teamup;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class PhotoGridAdapter extends BaseAdapter {

    final AskPhotoFragment owner;

    PhotoGridAdapter(AskPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {

        return owner.selectedPaths != null ? owner.selectedPaths.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return owner.selectedPaths != null ? owner.selectedPaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoItemHolder hodler;
        // Recycled cells keep their holder in the view tag, so findViewById runs only when a cell
        // is first inflated.
        if (convertView == null) {
            convertView = View.inflate(owner.getActivity(), R.layout.grid_item_wdwyw_photo, null);
            hodler = new PhotoItemHolder(owner);
            convertView.setTag(hodler);
            hodler.thumbView = (ImageView) convertView.findViewById(R.id.iv_photo_wdwyw);
            hodler.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete_photo);
        } else {
            hodler = (PhotoItemHolder) convertView.getTag();
        }


        if (owner.selectedPaths.size() > 0) {

            // The thumbnail is decoded from the file every time a cell is bound; there is no
            // cache.
            Bitmap bitmap = owner.decodeSampledBitmap(owner.selectedPaths.get(position), 300, 300);
            hodler.thumbView.setImageBitmap(bitmap);

        }


        // A fresh listener on each bind keeps the captured position matching this cell after it is
        // recycled or the list shrinks.
        hodler.deleteView.setOnClickListener(new RemovePhotoClickListener(this, position));

        return convertView;
    }


}
