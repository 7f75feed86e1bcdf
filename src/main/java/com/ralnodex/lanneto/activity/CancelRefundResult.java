/*
 * Shows the cancel-refund outcome on the UI thread. On success it toasts, closes the express
 * dialog and finishes the activity; on failure it toasts the server's error message.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Toast;

class CancelRefundResult implements Runnable {

    final CancelRefundRequest task;

    CancelRefundResult(CancelRefundRequest t) {
        task = t;
    }

    @Override
    public void run() {
        // A null response gives no feedback at all, and the dialog stays open.
        if (task.response == null) {
            return;
        }
        if (task.response.getCancelStatus()) {
            Toast.makeText(task.task.activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
            task.task.activity.expressDialog.dismiss();
            task.task.activity.finish();
        } else {
            Toast.makeText(task.task.activity.getApplicationContext(), task.response.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
