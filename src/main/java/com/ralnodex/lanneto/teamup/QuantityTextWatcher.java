/*
 * Keeps the SKU popup's quantity fields in step with its quantity EditText by reparsing the
 * field's trimmed text on every change.
 */
package com.ralnodex.lanneto.teamup;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher implements TextWatcher {
    final SkuPopupClickListener host;

    QuantityTextWatcher(SkuPopupClickListener host) {
        this.host = host;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String quantity = host.quantityInput.getText().toString().trim();
        if (quantity == null || "".equals(quantity)) {
            host.quantity = 0;
            return;
        }
        // An empty field sets only the popup's quantity to 0. Text that fails to parse leaves
        // inputQuantity at its previous value, which is then copied into quantity.
        try {
            host.host.inputQuantity = Integer.parseInt(host.quantityInput.getText().toString()
                    .trim());
        } catch (NumberFormatException e) {

        }
        host.quantity = host.host.inputQuantity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
