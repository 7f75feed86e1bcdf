/*
 * Records the payment service tapped in the grid: its name goes to activity.orderNo and its ID to
 * selectedPayId and, as text, to activity.remark, then the tapped row is highlighted.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;

class PayBankClickListener implements AdapterView.OnItemClickListener {
    final PayOptionsPopup popup;
    PayBankClickListener(PayOptionsPopup payOptionsPopup) {
        this.popup = payOptionsPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (popup.activity.loadState == 1) {
            // tipList and mergePayIds are filled together in PayOptionsPopup, so one position
            // gives a matching name and ID; the same holds for selectedList and guarantyPayIds.
            popup.activity.orderNo = popup.activity.tipList.get(paramInt);
            popup.selectedPayId = popup.mergePayIds.get(paramInt);
            popup.activity.remark = String.valueOf(popup.selectedPayId);
        } else if (popup.activity.loadState == 2) {
            popup.activity.orderNo = popup.activity.selectedList.get(paramInt);
            popup.selectedPayId = popup.guarantyPayIds.get(paramInt);
            popup.activity.remark = String.valueOf(popup.selectedPayId);
        }
        popup.adapter.setSelectedIndex(paramInt);
        popup.adapter.notifyDataSetChanged();
    }
}
