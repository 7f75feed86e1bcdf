/*
 * On the dialog's cancel button, a tap that is not a rapid repeat closes the adapter's current
 * dialog.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class DialogDismissListener implements View.OnClickListener {
    final TradeListAdapter4 owner;

    DialogDismissListener(TradeListAdapter4 adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            owner.dialog.dismiss();
        }
    }
}
