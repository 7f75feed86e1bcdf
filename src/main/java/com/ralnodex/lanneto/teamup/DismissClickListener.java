/*
 * Closes the owning adapter's dialog on click, ignoring a quick repeat tap reported by
 * NetworkUtils.isFastDoubleClick.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class DismissClickListener implements View.OnClickListener {
  final TradeListAdapter owner;

    DismissClickListener(TradeListAdapter owner) {
        this.owner = owner;
    }

    @Override
	public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
		owner.dialog.dismiss();
	}
}
