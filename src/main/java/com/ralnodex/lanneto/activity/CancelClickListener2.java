/*
 * Checks the cancel reason typed into the service-details screen. When the reason is not blank, it
 * starts a CancelRefundRequest on a new thread, and that request reads the trimmed reason back
 * from this listener.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.ToastUtil;

class CancelClickListener2 implements View.OnClickListener {

    final ShoppingVipServiceDetailsActivity activity;
    /**
     * Kept on the listener because CancelRefundRequest reads it later from its worker thread.
     */
    String reason;

    CancelClickListener2(ShoppingVipServiceDetailsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // trim() makes input that is only whitespace count as empty, so the toast is shown instead
        // of a request.
        reason = activity.searchEdit.getText().toString().trim();
        if (reason.isEmpty()) {
            ToastUtil.show(activity.getApplicationContext(), "请填写取消原因哦，亲");
        } else {
            new Thread(new CancelRefundRequest(this)).start();
        }
    }
}
