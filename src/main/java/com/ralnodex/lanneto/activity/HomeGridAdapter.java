/*
 * Gives the home grid one cell per entry of activity.blockIconRes. Each cell shows the icon from
 * that array and the label at the same position in menuTitles. A cell is inflated only when no
 * view is passed for reuse. Its views are then found once and kept in a HomeGridItemHolder stored
 * as the view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

/**
 * 首页图标适配器
 */
class HomeGridAdapter extends BaseAdapter {
	final ShoppingHomeActivity activity;	
	HomeGridAdapter(ShoppingHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null icon array gives an empty grid.
		return activity.blockIconRes != null ? activity.blockIconRes.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.blockIconRes != null ? activity.blockIconRes[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 给每个位置添加一个图标和一个文本
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeGridItemHolder holder;
		
		if(convertView == null) {
			convertView = View.inflate(activity, R.layout.icon_grid_item, null); 
			holder = new HomeGridItemHolder(activity);
			// 绑定view视图控制对象holder至对应的view视图上，并非要一个对象new一个视图
			convertView.setTag(holder);
			
			holder.icon = (ImageView)convertView.findViewById(R.id.icon_image);
			holder.label = (TextView)convertView.findViewById(R.id.icon_label);
		}
		else {
			// 获得对应view上对应的view视图控制对象
			holder = (HomeGridItemHolder)convertView.getTag();
		}
		
		holder.icon.setImageResource(activity.blockIconRes[position]);
		// menuTitles needs at least as many entries as blockIconRes, or this index goes out of
		// range.
		holder.label.setText(activity.menuTitles[position]);
		return convertView;
	}
	
}
