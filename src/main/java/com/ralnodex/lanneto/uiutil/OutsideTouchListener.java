/*
 * Closes the popup when a finger lifts above the top edge of the shop-type layout in its content
 * view. Every touch event is consumed.
 */
package com.ralnodex.lanneto.uiutil;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ralnodex.lanneto.R;

class OutsideTouchListener implements OnTouchListener {
	final TravelsTitlePopup popup;

	OutsideTouchListener(final TravelsTitlePopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		final int top = popup.contentView
				.findViewById(R.id.shop_type_layout).getTop();
		final int y = (int) event.getY();
		// 手指抬起时落在内容区域上方则关闭
		if(event.getAction() == MotionEvent.ACTION_UP) {
			if(y < top) {
				popup.dismiss();
			}
		}
		// Returning true for every action is needed to receive the later ACTION_UP, and it keeps
		// touches from reaching views underneath.
		return true;
	}
}
