/*
 * Grid adapter over the activity's selectedPaths list. Each cell shows a picked image decoded at a
 * reduced 300 by 300 size, plus a remove button wired to a RemoveImageListener for that cell's
 * position.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class ImageGridAdapter extends BaseAdapter {

    final PackTravelsDestinationsCommentActivity activity;

    ImageGridAdapter(PackTravelsDestinationsCommentActivity packTravelsDestinationsCommentActivity) {
        this.activity = packTravelsDestinationsCommentActivity;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return activity.selectedPaths != null ? activity.selectedPaths.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.selectedPaths != null ? activity.selectedPaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // The first inflation builds an ImageHolder2 and stores it as the view tag; recycled views
        // read it back.
        ImageHolder2 holder = null;
        if (converView == null) {
            converView = View.inflate(activity.getApplicationContext(),
                    R.layout.item_select_picture, null);
            holder = new ImageHolder2(activity);
            converView.setTag(holder);
            holder.photo = (ImageView) converView
                    .findViewById(R.id.imageview_select_picture);
            holder.removeButton = (ImageView) converView
                    .findViewById(R.id.button_remove_select_picture);
        } else {
            holder = (ImageHolder2) converView.getTag();
        }
        // Each bind decodes the bitmap again from its path; nothing is cached between calls.
        if (activity.selectedPaths.size() > 0) {
            final Bitmap bitmap = activity.decodeSampledBitmap(
                    activity.selectedPaths.get(position), 300, 300);
            holder.photo.setImageBitmap(bitmap);
        }
        // A fresh listener is set on every bind, so a recycled cell removes the position it now
        // shows.
        holder.removeButton.setOnClickListener(new RemoveImageListener(this, position));
        return converView;
    }

}
