/*
 * Opens a new invoice type popup from the order screen on each accepted tap, with the activity
 * serving as both its data owner and its window context.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class InvoicePopupListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;

    InvoicePopupListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the invoice type popup anchored on couponRow, at the bottom.
        if (!NetworkUtils.isFastDoubleClick()) {
            (new InvoiceTypePopupWindow(activity, activity)).showAtLocation(activity.couponRow, Gravity.BOTTOM, 0, 0);
        }
    }
}
