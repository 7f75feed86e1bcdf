/*
 * Click handler for the order confirmation screen that logs an analytics event and then starts
 * whichever activity is registered for a custom intent action, passing no extras and expecting no
 * result.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AddressListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;

    AddressListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps that isFastDoubleClick reports as too quick are ignored, so one tap opens one screen.
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(activity, "AddressViewController");
            Intent intent1 = new Intent();
            // The intent names no class, so the manifest entry that handles this action decides
            // which screen opens.
            intent1.setAction("From_Confirm_Indenta_To_Shipping");
            activity.startActivity(intent1);
        }
    }
}
