/*
 * Plus button: raises the popup's shared quantity by one and shows it; the 99 cap is applied only
 * on the confirm click.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class DestinationClickListener implements View.OnClickListener {
	final SkuPopupClickListener owner;
	DestinationClickListener(SkuPopupClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.quantity ++;
		owner.quantityInput.setText(""+owner.quantity);
	}
}
