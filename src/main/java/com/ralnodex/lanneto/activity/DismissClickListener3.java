/*
 * Closes the service-details activity's express dialog on click, without finishing the activity or
 * sending anything.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {

    final ShoppingVipServiceDetailsActivity activity;

    DismissClickListener3(ShoppingVipServiceDetailsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.expressDialog.dismiss();
    }
}
