/*
 * Switches the payment popup to the guaranty list: it sets loadState to 2 and couponCode to "0",
 * swaps the two button styles, and rebinds the grid.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class GuarantyTabListener implements View.OnClickListener {
    GuarantyTabListener(PayOptionsPopup payOptionsPopup) {
        this.popup = payOptionsPopup;
    }

    final PayOptionsPopup popup;

    @Override
    public void onClick(View paramView) {
        if (!NetworkUtils.isFastDoubleClick()) {
            popup.activity.loadState = 2;
            popup.activity.couponCode = "0";
            popup.guarantyPayButton.setBackgroundResource(R.drawable.button_style_zitise);
            popup.guarantyPayButton.setTextColor(Color.parseColor("#FFFFFF"));
            popup.mergePayButton.setTextColor(Color.parseColor("#414042"));
            popup.mergePayButton.setBackgroundResource(R.drawable.button_style);
            // Setting the same adapter again makes the grid re-query getCount and getView, which
            // now read selectedList because loadState changed.
            popup.payBankGrid.setAdapter(popup.adapter);
        }
    }
}
