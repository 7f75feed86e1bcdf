/*
 * Toggles the trip description between expanded and collapsed on each click, with b remembering
 * the current state. Expanding swaps in the up icon, lets the first line and the tip wrap, and
 * shows every row of movementContainer after the first; collapsing undoes each of those steps.
 */
package com.ralnodex.lanneto.teamup;

import android.text.TextUtils;
import android.view.View;

import com.ralnodex.lanneto.R;

class BottomBarClickListener implements View.OnClickListener {
	final ShopPingDetailsFragment owner;
	BottomBarClickListener(ShopPingDetailsFragment owner) {
		this.owner = owner;
	}
	/**
	 * False means collapsed, so the first click expands.
	 */
	private boolean b;
	{
		b = false;
	}
	@Override
	public void onClick(View v) {
		b = !b;
		if(b){
			owner.tripToggleIcon.setImageResource(R.drawable.icon_trip_up);
			owner.firstMovementView.setEllipsize(null);
			owner.firstMovementView.setSingleLine(false);

			owner.movementTipView.setEllipsize(null);
			owner.movementTipView.setSingleLine(false);
			// Child 0 stays visible in both states; the loop expects the container to hold at
			// least movementList.size() children.
			for(int i = 0;i < owner.movementList.size();i ++){
				if(i != 0){//就是除了第一个元素的TextView都显示
					(owner.movementContainer.getChildAt(i)).setVisibility(View.VISIBLE);
				}
			}
		}else{
			owner.tripToggleIcon.setImageResource(R.drawable.icon_trip_down);
			// Collapsing restores the single-line ellipsis of the first line and the tip.
			owner.firstMovementView.setEllipsize(TextUtils.TruncateAt.END);
			owner.firstMovementView.setLines(1);
			owner.firstMovementView.setSingleLine(true);

			owner.movementTipView.setEllipsize(TextUtils.TruncateAt.END);
			owner.movementTipView.setSingleLine(true);

			for(int i = 0;i < owner.movementList.size();i ++){
				if(i != 0){//就是除了第一个元素的TextView都隐藏
					(owner.movementContainer.getChildAt(i)).setVisibility(View.GONE);
				}
			}
		}
	}
}
