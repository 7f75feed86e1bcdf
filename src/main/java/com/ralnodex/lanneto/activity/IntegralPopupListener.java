/*
 * Opens a new points popup from the order screen on each accepted tap, with the activity serving
 * as both its data owner and its window context.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class IntegralPopupListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;

    IntegralPopupListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the points popup anchored on invoiceLayout, at the bottom.
        if (!NetworkUtils.isFastDoubleClick()) {
            (new IntegralPopup(activity, activity)).showAtLocation(activity.invoiceLayout, Gravity.BOTTOM, 0, 0);
        }
    }
}
