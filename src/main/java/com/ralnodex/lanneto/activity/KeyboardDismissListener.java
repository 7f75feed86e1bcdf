/*
 * Hides the soft keyboard whenever the attached view is tapped, through NetworkUtils.hideKeyboard;
 * there is no double-tap guard.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class KeyboardDismissListener implements View.OnClickListener {
    KeyboardDismissListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }
    final ShoppingConfirmIndentaActivity activity;

    @Override
    public void onClick(View view) {
        NetworkUtils.hideKeyboard(activity);
    }
}
