/*
 * Grid adapter over activity.picUrls, read on every call so it follows whichever array the load
 * task stored last; a null array gives zero items.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class PicGridAdapter extends BaseAdapter {
final YueBanXiangQingActivity activity;
	PicGridAdapter(YueBanXiangQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return null != activity.picUrls ? activity.picUrls.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return null != activity.picUrls ? activity.picUrls[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        PicGridViewHolder holder;
        // Each cell is inflated once and then reused; the holder kept in the view's tag saves
        // repeating the ImageView lookup on recycled cells.
        if (null == convertView) {
            convertView = View.inflate(activity.getApplicationContext(),
                    R.layout.item_pic_postlist, null);
            holder = new PicGridViewHolder(activity);
            convertView.setTag(holder);

            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_pic_postlist);
        } else {
            holder = (PicGridViewHolder) convertView.getTag();
        }

        // Loads the URL at this position into the holder's image with avatarImageOptions, the same
        // call for new and recycled cells.
        activity.imageLoader.displayImage(activity.picUrls[position],
                holder.image, activity.avatarImageOptions);

        return convertView;
	}

}
