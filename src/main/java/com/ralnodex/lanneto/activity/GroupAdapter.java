/*
 * Supplies rows for the group list inside GroupPopupWindow, reading the group entries from the
 * preview activity through the popup. Each row shows a date and a title cut from the group name,
 * plus the spot name. A group header appears only when the name differs from the previous row's,
 * and a footer appears only on the last row. Row views are recycled through a ViewHolder3 kept as
 * the view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import com.ralnodex.lanneto.R;

class GroupAdapter extends BaseAdapter {

	GroupAdapter(GroupPopupWindow popup){
		this.popup = popup;
	}
	
	final GroupPopupWindow popup;
	@Override
	public int getCount() {
		// The count reads activity.groups directly; the popup attaches this adapter only when
		// groups is non-null.
		return popup.activity.groups.size();
	}

	@Override
	public Object getItem(int position) {
		// No item objects or ids are exposed, because GroupItemClickListener works from the
		// position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LinearLayout.inflate(popup.activity,R.layout.pop_travels_preview_item, null);
			// The holder's constructor stores itself as the view's tag, so the getTag read below
			// finds it without keeping this reference.
			new ViewHolder3(convertView);
		}
		
		ViewHolder3 holder = (ViewHolder3) convertView.getTag();

		//groupTitle,groupDate
		String groupName = popup.activity.groups.get(position).getGroupName();
		// The name must have at least 11 characters: characters 0–9 become the date, and the title
		// runs from index 11 up to, but not including, the last character. With a length-20 name
		// the title is characters 11–18; shorter names make substring throw.
		String date = groupName.substring(0, 10);
		String title = groupName.substring(11,groupName.length() - 1);
		holder.groupTitle.setText(title);
		holder.groupDate.setText(date);

		/**
		 * 如果是第一个元素，则显示group
		 */
		if (position == 0) {
			holder.groupLayout.setVisibility(View.VISIBLE);
		}

		/**
		 * group的显示隐藏
		 */
		if (position > 0) {
			String groupName0 = popup.activity.groups.get(position -1).getGroupName();
			// Equal names on neighbouring rows share one header; for instance names A, A, B show
			// headers only on rows 0 and 2.
			if (groupName0.equals(groupName)) {
				holder.groupLayout.setVisibility(View.GONE);
			} else {
				holder.groupLayout.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * 底部元素，显示groupFooter
		 */
		if (position == popup.activity.groups.size() - 1) {
			// The footer is set on both branches so that recycled views never keep the last row's
			// footer.
			holder.groupFooter.setVisibility(View.VISIBLE);
		} else {
			holder.groupFooter.setVisibility(View.GONE);
		}
		/**
		 * spotName
		 */
		String spotName = popup.activity.groups.get(position).getSpotName();
		holder.groupSpotName.setText(spotName);

		return holder.rootView;
	}

}
