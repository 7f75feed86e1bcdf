/*
 * Lowers one row's requested count by one, down to a floor of 0, then stores it and recalculates
 * that row's refund; at 0 a toast is shown instead.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.ToastUtil;

class QuantityDecreaseListener implements View.OnClickListener {
    final SubOrderAdapter adapter;
    private final int position;

    QuantityDecreaseListener(SubOrderAdapter subOrderAdapter, int position) {
        this.adapter = subOrderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Counts live in quantities as strings indexed by position, so the value is parsed back;
        // for example, "2" becomes 2, then 1 is stored and shown.
        this.adapter.activity.currentCount = this.adapter.activity.quantities.get(this.position);
        this.adapter.count = Integer.parseInt(this.adapter.activity.currentCount);
        if (this.adapter.count > 0) {
            this.adapter.count--;
            this.adapter.holder.countText.setText(new StringBuilder(String.valueOf(this.adapter.count)).toString());
            this.adapter.activity.setQuantity(this.position, this.adapter.count);
            this.adapter.activity.calculateRefund(this.position);
            return;
        }
        ToastUtil.show(this.adapter.activity.getApplicationContext(), "不能再减了哦");
    }
}
