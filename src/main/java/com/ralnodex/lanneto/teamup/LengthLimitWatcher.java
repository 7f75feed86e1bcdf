/*
 * Watches the cancel-reason text field of TradeListAdapter2: at exactly 150 characters it shows a
 * centered toast saying at most 150 characters can be entered, and below 150 it re-enables the
 * input.
 */
package com.ralnodex.lanneto.teamup;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.ToastUtil;

class LengthLimitWatcher implements TextWatcher {
    final TradeListAdapter2 controller;

    LengthLimitWatcher(TradeListAdapter2 controller) {
        this.controller = controller;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly 150 triggers the toast; longer text falls through both branches
        // and changes nothing.
        if (s.length() == 150) {
            ToastUtil.showCentered(controller.fragment.getActivity(),
                    "最多可以输入150个字哦");
        } else if (s.length() < 150) {
            controller.cancelReasonInput.setEnabled(true);
        }
    }
}
