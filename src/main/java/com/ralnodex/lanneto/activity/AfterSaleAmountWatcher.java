/*
 * Limits an amount field to two digits after the decimal point by trimming the text as it changes.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AfterSaleAmountWatcher implements TextWatcher {
    final ShoppingVIPApplyForAfterSale activity;

    AfterSaleAmountWatcher(ShoppingVIPApplyForAfterSale shoppingVIPApplyForAfterSale) {
        this.activity = shoppingVIPApplyForAfterSale;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        // For "12.345", posDot is 2 and 6-2-1=3 digits follow, so the character at index 5 is
        // removed, giving "12.34"; a dot at index 0 is not checked.
        if (posDot > 0 && temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
        }
    }
}
