/*
 * Click handler that dismisses the activity's shared inputDialog, which must already have been
 * created when the view is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ShoppingCarActivity activity;

    DismissDialogListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputDialog.dismiss();
    }
}
