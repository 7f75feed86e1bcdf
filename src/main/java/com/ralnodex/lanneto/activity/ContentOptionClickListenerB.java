/*
 * Opens a wheel picker for one option control: the control's content is split on commas into the
 * owner's shared itemValues, then a WheelPopupWindow for this index and the owner's current panel
 * is shown at the bottom of the anchor view.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.lanneto.http.rq.ControlItem;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ContentOptionClickListenerB implements View.OnClickListener {

	final ShoppingConfirmIndentaOtherMessage owner;
	
	private final View anchorView;
	
	private final int index;
	
	private final ControlItem item;

	ContentOptionClickListenerB(ShoppingConfirmIndentaOtherMessage activity,ControlItem item,int index,View view) {
		this.owner=activity;
		this.item=item;
		this.index=index;
		this.anchorView=view;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// Emptied before filling so only this control's options are offered; content "x,y" gives
		// exactly two entries.
		owner.itemValues.clear();
		String[] str = item.getContent().split(",");
		for (int i = 0; i < str.length; i++) {
			owner.itemValues.add(str[i]);
		}
		WheelPopupWindow wheelPopup = new WheelPopupWindow(owner, owner, index,owner.listPosition);
		wheelPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

}
