/*
 * Empties the note input field on the confirmation screen when the attached view is tapped; unlike
 * most handlers here it has no double-tap guard.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class ClearInputListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;

    ClearInputListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noteInput.setText("");
    }
}
