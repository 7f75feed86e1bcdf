/*
 * Raises one row's requested count by one, up to the adapter's maxCount, stores it through
 * setQuantity and recalculates that row's refund; at the limit a toast is shown instead.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.ToastUtil;

class QuantityIncreaseListener implements View.OnClickListener {
    final SubOrderAdapter adapter;
    private final int position;

    QuantityIncreaseListener(SubOrderAdapter subOrderAdapter, int position) {
        this.adapter = subOrderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.currentCount = this.adapter.activity.quantities.get(this.position);
        this.adapter.count = Integer.parseInt(this.adapter.activity.currentCount);
        // maxCount is the adapter field that getView sets from getNum(). For example, with
        // maxCount 3 a count of "2" becomes 3, and a further tap shows the toast.
        if (this.adapter.count < this.adapter.maxCount) {
            this.adapter.count++;
            this.adapter.holder.countText.setText(new StringBuilder(String.valueOf(this.adapter.count)).toString());
            this.adapter.activity.setQuantity(this.position, this.adapter.count);
            this.adapter.activity.calculateRefund(this.position);
            return;
        }
        ToastUtil.show(this.adapter.activity.getApplicationContext(), "不能再加了哦");
    }
}
