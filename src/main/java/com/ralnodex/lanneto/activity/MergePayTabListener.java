/*
 * Switches the payment popup to the merge-pay list: it sets loadState to 1 and couponCode to "1",
 * swaps the two button styles, and rebinds the grid.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class MergePayTabListener implements View.OnClickListener {
    MergePayTabListener(PayOptionsPopup payOptionsPopup) {
        this.popup = payOptionsPopup;
    }

    final PayOptionsPopup popup;

    @Override
    public void onClick(View paramView) {
        if (!NetworkUtils.isFastDoubleClick()) {
            popup.activity.loadState = 1;
            popup.activity.couponCode = "1";
            popup.mergePayButton.setBackgroundResource(R.drawable.button_style_zitise);
            popup.guarantyPayButton.setBackgroundResource(R.drawable.button_style);
            popup.mergePayButton.setTextColor(Color.parseColor("#FFFFFF"));
            popup.guarantyPayButton.setTextColor(Color.parseColor("#414042"));
            // Setting the same adapter again makes the grid re-query getCount and getView, which
            // now read tipList because loadState changed.
            popup.payBankGrid.setAdapter(popup.adapter);
        }
    }
}
