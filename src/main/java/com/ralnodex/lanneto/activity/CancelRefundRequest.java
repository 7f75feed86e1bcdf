/*
 * Runs on a plain worker thread and sends the cancel-refund call with the activity's refund id,
 * session key and the listener's reason. It then posts CancelRefundResult to the UI thread, which
 * reads response from this object.
 */
package com.ralnodex.lanneto.activity;

import com.lanneto.http.rq.BuyerCancelRefundResponse;
import com.ralnodex.lanneto.utils.ApiService;

class CancelRefundRequest implements Runnable {

    final CancelClickListener2 task;
    BuyerCancelRefundResponse response;

    CancelRefundRequest(CancelClickListener2 t) {
        task = t;
    }

    @Override
    public void run() {
        // Creates the activity's shared ApiService on first use; later requests reuse the same
        // instance.
        if (task.activity.helper == null) {
            task.activity.helper = new ApiService();
        }
        response = task.activity.helper.cancelRefund(task.activity.getApplicationContext(),
                task.activity.refundId, task.reason, task.activity.sessionKey);
        // Toasts and finish() must run on the UI thread, so the result is handed over through
        // runOnUiThread.
        task.activity.runOnUiThread(new CancelRefundResult(this));
    }
}
