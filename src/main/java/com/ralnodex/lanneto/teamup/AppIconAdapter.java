/*
 * Feeds HomeFragment's appIcons list into an adapter view, one icon image per entry. Each row is
 * inflated once from app_icon_item, ViewUtils.inject fills the AppIconViewHolder's annotated icon
 * field, and the holder is kept in the row's tag so recycled rows skip the lookup. Images load
 * through the shared ImageLoader with the host's bannerImageOptions.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class AppIconAdapter extends BaseAdapter {
    final HomeFragment host;

    AppIconAdapter(HomeFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows until the icons arrive.
        return host.appIcons != null ? host.appIcons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return host.appIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppIconViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(host.getActivity())
                    .inflate(R.layout.app_icon_item, null, false);
            holder = new AppIconViewHolder(host);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppIconViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(
                host.appIcons.get(position).getIconDownloadUrl(), holder.icon,
                host.bannerImageOptions);
        return convertView;
    }

}
