/*
 * Opens a new payment options popup from the order screen on each accepted tap, anchored at the
 * bottom over addressRow, so the payment lists are rebuilt every time.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PayOptionsPopupListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;

    PayOptionsPopupListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isFastDoubleClick()) {
            (new PayOptionsPopup(activity, activity)).showAtLocation(activity.addressRow, Gravity.BOTTOM, 0, 0);
        }
    }
}
