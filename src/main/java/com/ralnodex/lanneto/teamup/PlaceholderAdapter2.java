/*
 * Supplies JinnangFragment's list with exactly one row so the list renders its header. The row is
 * inflated from relpacal, and its repalcaeview image is set to GONE on every bind, so it takes no
 * image space. getItem is null and the ID is always 0.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

/**
 * 占位用
 */
class PlaceholderAdapter2 extends BaseAdapter {
    final JinnangFragment fragment;

    PlaceholderAdapter2(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {

        PlaceholderViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.relpacal, null);
            holder = new PlaceholderViewHolder(this);
            convertView.setTag(holder);
            holder.image = (ImageView) convertView.findViewById(R.id.repalcaeview);
        } else {
            holder = (PlaceholderViewHolder) convertView.getTag();
        }
        // The image is hidden again on each call, so a recycled row never shows it.
        holder.image.setVisibility(View.GONE);
        return convertView;
    }

}
