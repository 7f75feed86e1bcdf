/*
 * Reports the reply result from activity.sendResponse on the UI thread. A null or empty error
 * message counts as success. Any other text is shown after the failure prefix, e.g. "回复失败:"
 * followed by the server message.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Toast;

class ReplyResultRunnable implements Runnable {
  final ReplyRequestRunnable owner;

  ReplyResultRunnable(ReplyRequestRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    String catchError =
        this.owner.owner.owner.activity.sendResponse.getErrMsg();
    if (("").equals(catchError) || catchError == null) {
      Toast.makeText(
          this.owner.owner.owner.activity.getApplicationContext(), "回复成功",
          Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(
          this.owner.owner.owner.activity.getApplicationContext(), "回复失败:"
              + catchError, Toast.LENGTH_SHORT).show();
    }
  }
}
