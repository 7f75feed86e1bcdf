/*
 * Closes the group popup and scrolls the preview list to the entry whose string ID ends with the
 * chosen group's preID.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

	GroupItemClickListener(GroupPopupWindow popup){
		this.popup = popup;
	}


	final GroupPopupWindow popup;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		popup.dismiss();
		String ID = popup.activity.groups.get(position).getPreID();

		for (int i = 0; i < popup.activity.previews.size(); i++) {
			// The match uses endsWith rather than equals. Every match moves the selection, so the
			// last matching preview wins, and the selected row is one past its index in previews.
			if (popup.activity.previews.get(i).getStrID().endsWith(ID)) {
				popup.activity.listView.setSelection(i+1);
			}
		}
	}

}
