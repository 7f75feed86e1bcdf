/*
 * Opens a TimePickerPopup2 in mode 1 for the control at the given position in the owner's current
 * panel, anchored to the bottom of the stored view; a too-quick repeat click is ignored.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ShowPopupTypeOneClickListener implements View.OnClickListener {

	final ShoppingConfirmIndentaOtherMessage owner;
	
	private final View anchorView;

	private final int position;
	
	ShowPopupTypeOneClickListener(ShoppingConfirmIndentaOtherMessage activity,int position,View view) {
		owner = activity;
		this.position=position;
		this.anchorView=view;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		TimePickerPopup2 timePopup = new TimePickerPopup2(owner, owner, position,owner.listPosition,1);
		timePopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

}
