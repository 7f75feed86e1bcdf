/*
 * Minus button of the SKU popup: lowers the shared quantity by one, but at 1 or below it shows a
 * toast and resets both quantity and input to 1.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.Toast;

class MoodClickListener implements View.OnClickListener {
	final SkuPopupClickListener owner;
	MoodClickListener(SkuPopupClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if (owner.quantity <= 1) {
			Toast.makeText(owner.host.getActivity(), "商品数量不能少于1", Toast.LENGTH_SHORT).show();
			owner.quantityInput.setText("1");
			owner.quantity = 1;
		}else{
			owner.quantity --;
			owner.quantityInput.setText(""+owner.quantity);
		}
	}
}
