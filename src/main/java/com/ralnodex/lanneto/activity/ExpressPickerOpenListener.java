/*
 * Click handler that opens the express picker popup at the bottom of the window, with the
 * activity's submit button as its anchor view. It ignores rapid repeat clicks, and it does nothing
 * while selectedIds is null or empty.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ExpressPickerOpenListener implements OnClickListener {
    
    final ShoppingVIPReturnProductActivity activity;

    ExpressPickerOpenListener(ShoppingVIPReturnProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) return;
        if (null == this.activity.selectedIds || this.activity.selectedIds.size() == 0) return;
        // Preselecting the first name matches the wheel's starting item 0, so confirming without
        // scrolling still puts a name on the submit button.
        this.activity.tradeLabel = this.activity.selectedIds.get(0);
        ExpressPickerPopup pop = new ExpressPickerPopup(this.activity, this.activity);
        pop.showAtLocation(this.activity.submitButton, Gravity.BOTTOM, 0, 0);
    }

}
