/*
 * Worker-thread job that submits the return-goods shipment with the refund id, the express id as
 * text, the express number and the session key. It then posts RefundResultRunnable to the UI
 * thread.
 */
package com.ralnodex.lanneto.activity;

import com.lanneto.http.rq.RefundsReturnGoodsResponse;

class RefundRequestTask implements Runnable {

    final ShoppingVipServiceDetailsActivity activity;
    RefundsReturnGoodsResponse response;

    RefundRequestTask(ShoppingVipServiceDetailsActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // Uses activity.helper as it is and, unlike CancelRefundRequest, does not create one, so
        // the helper must already exist.
        response = activity.helper.submitReturnGoods(activity.getApplicationContext(), activity.refundId, activity.expressId + "",
                activity.expressNumber, activity.sessionKey);
        activity.runOnUiThread(new RefundResultRunnable(this));
    }
}
