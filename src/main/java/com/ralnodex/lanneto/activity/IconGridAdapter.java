/*
 * Fills the icon settings grid from the activity's iconUrls list, one image per URL. Items are
 * read straight from the activity, so the grid stays empty until LoadIconListTask fills the list
 * and sets this adapter on the grid. Cell views are recycled through an IconViewHolder kept as the
 * view tag. Images are fetched by the Universal Image Loader singleton using the activity's
 * displayOptions.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * icon适配器
 * 
 */
class IconGridAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		// A null list counts as zero items, so the grid renders empty before loading.
		return activity.iconUrls != null ? activity.iconUrls.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.iconUrls != null ? activity.iconUrls.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// 持有者
		IconViewHolder holder = null;
		// 如果convertView为空时，获取View视图
		if (convertView == null) {
			view = View.inflate(activity.getApplicationContext(), R.layout.shopping_vip_personalsettings_icon_item, null);
			holder = new IconViewHolder(activity);
			view.setTag(holder);
			// 拿到视图部件
			holder.iconView = (ImageView) view.findViewById(R.id.setting_icon_item_img);
		} else {
			view = convertView;
			// A recycled view already carries its holder, so findViewById runs once per inflated
			// cell.
			holder = (IconViewHolder) view.getTag();
		}

		// Unlike getCount, this reads iconUrls without a null check; it is reached only for
		// positions below the count.
		ImageLoader.getInstance().displayImage(activity.iconUrls.get(position), holder.iconView, activity.displayOptions);
		return view;
	}

	/**
	 * icon设置页面实例
	 */
	final ShoppingVipPersonalSettingsIconActivity activity;

	IconGridAdapter(ShoppingVipPersonalSettingsIconActivity shoppingvippersonalsettingsiconactivity) {
		super();
		this.activity = shoppingvippersonalsettingsiconactivity;
	}

}
