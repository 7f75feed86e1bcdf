/*
 * Confirms the tie picker. A non-empty orderId is written into the popup's slot of tieSelections,
 * the list refreshes and the refund is recalculated for that sub-order. The popup closes either
 * way, unless the tap is a fast double click.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.List;

class PickerConfirmClickListener2 implements View.OnClickListener {
    final TiePickerPopup popup;

    PickerConfirmClickListener2(TiePickerPopup tiePickerPopup) {
        this.popup = tiePickerPopup;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (!(this.popup.activity.orderId == null || this.popup.activity.orderId.isEmpty())) {
                ((List) this.popup.activity.tieSelections.get(this.popup.index)).set(this.popup.tieIndex, this.popup.activity.orderId);
                this.popup.activity.refundAdapter.notifyDataSetChanged();
                this.popup.activity.calculateRefund(this.popup.index);
            }
            this.popup.dismiss();
        }
    }
}
