/*
 * Closes the adapter's cancel-reason dialog on click, unless NetworkUtils.isFastDoubleClick
 * returns true. Because adapter.dialog is read at click time, this closes whichever dialog
 * showCancelDialog created last.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class DismissDialogListener implements android.view.View.OnClickListener {

    final TradeListAdapter2 adapter;

    DismissDialogListener(TradeListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        adapter.dialog.dismiss();
    }

}
