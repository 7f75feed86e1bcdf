/*
 * Checks the search edit after each change. At exactly 150 characters it shows a centered toast
 * about the limit; below 150 it keeps the field enabled.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.ToastUtil;

class LengthLimitWatcher implements TextWatcher {

    final ShoppingVipServiceDetailsActivity activity;

    LengthLimitWatcher(ShoppingVipServiceDetailsActivity a) {
        activity = a;
    }

    /**
     * Only the after-change hook does any work; the other two callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The test is equality, so the toast appears only when the length lands on 150, for
        // example when the 150th character is typed.
        if (s.length() == 150) {
            ToastUtil.showCentered(activity.getApplicationContext(), "最多可以输入150个字哦");
        } else if (s.length() < 150) {
            activity.searchEdit.setEnabled(true);
        }
    }
}
