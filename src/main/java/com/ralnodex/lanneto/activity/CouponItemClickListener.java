/*
 * Records the tapped coupon's amount and ID on the popup and redraws the list with that row
 * selected; nothing reaches the activity until CouponConfirmListener runs.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponPopup popup;
    CouponItemClickListener(CouponPopup callBackInfo) {
        this.popup = callBackInfo;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
        // The row position indexes activity.coupons directly, so the adapter must list coupons in
        // that same order.
        popup.selectedMoney = popup.activity.coupons.get(paramInt).getCouponMoneys();
        popup.selectedCouponId = popup.activity.coupons.get(paramInt).getID();
        popup.adapter.setSelectedPosition(paramInt);
        popup.adapter.notifyDataSetChanged();
    }
}
