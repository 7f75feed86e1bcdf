/*
 * Feeds the picture URLs in the activity's appendTexts to a grid and loads each one into a
 * recycled cell through the activity's image loader. appendTexts is read on every call, so the
 * grid follows whatever list LoadDetailTask last assigned.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

/**
 * 问题补充图片适配器
 * 
 */
class PicAdapter extends BaseAdapter {
    final WenDaXiangQingYe detailActivity;

    PicAdapter(WenDaXiangQingYe detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public int getCount() {
        // A null appendTexts yields an empty grid.
        return detailActivity.appendTexts != null ? detailActivity.appendTexts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return detailActivity.appendTexts != null ? detailActivity.appendTexts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        // New cells are inflated and tagged with an ImageHolder. Recycled cells take the holder
        // back from their tag, which avoids another lookup.
        if (convertView == null) {
            convertView = View.inflate(detailActivity.getApplicationContext(),
                    R.layout.adapter_replys_list2, null);
            holder = new ImageHolder(detailActivity);
            convertView.setTag(holder);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_oc_shine_face);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        detailActivity.imageLoader.displayImage(detailActivity.appendTexts.get(position),
                holder.image, detailActivity.imageOptions);
        return convertView;
    }

}
