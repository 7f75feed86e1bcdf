package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Reports the return-goods submission on the UI thread. An empty error message counts as success,
 * which shows a toast and hides the bottom bar; otherwise the server's message is toasted.
 */
class RefundResultRunnable implements Runnable {

    final RefundRequestTask task;

    RefundResultRunnable(RefundRequestTask t) {
        task = t;
    }

    @Override
    public void run() {
        // A null or empty errMsg means success; any non-empty message, even one that is only
        // whitespace, is shown as an error.
        if (task.response.getErrMsg() == null || task.response.getErrMsg().equals("") || task.response.getErrMsg().length() <= 0) {
            Toast.makeText(task.activity.getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
            task.activity.bottomBar.setVisibility(View.GONE);
        } else {
            Toast.makeText(task.activity.getApplicationContext(), task.response.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
