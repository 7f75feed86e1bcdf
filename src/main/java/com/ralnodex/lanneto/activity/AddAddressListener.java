package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AddAddressListener implements View.OnClickListener {
    AddAddressListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    final ShoppingConfirmIndentaActivity activity;

    @Override
    public void onClick(View view) {
        // Taps that isFastDoubleClick reports as too quick are ignored, so one tap opens the add-address
        // screen once.
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(activity, "AddAddressViewController");
            Intent intent1 = new Intent();
            // This is an implicit intent, so some activity must declare this action in its intent
            // filter.
            intent1.setAction("Add_Address");
            activity.startActivity(intent1);
        }
    }
}
