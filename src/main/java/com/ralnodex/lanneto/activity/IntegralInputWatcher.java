/*
 * Updates the popup's cash preview while points are typed, at 100 points per unit; the activity
 * itself is not changed until confirm is tapped.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.PriceFormatter;

class IntegralInputWatcher implements TextWatcher {
    final IntegralPopup popup;
    private final int maxIntegral;

    // 监听事件
    IntegralInputWatcher(IntegralPopup paramIntegralPopup, int j) {
        this.popup = paramIntegralPopup;
        maxIntegral = j;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = editable.toString().trim();
        if (s != null && !s.isEmpty()) {
            double d = Double.parseDouble(s); // 输入积分
            // Values below zero or above the balance leave the previous preview text in place,
            // e.g. with 500 points typing 600 keeps the last shown amount.
            if (d >= 0 && maxIntegral >= d) {
                float f = (float) (d / 100); // 抵现金额
                String s2 = PriceFormatter.formatPrice(f);
                popup.balanceText.setText("抵现" + s2 + "元");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence textchanged, int i, int j, int k) {

    }

    @Override
    public void onTextChanged(CharSequence textchanged, int i, int j, int k) {

    }
}
