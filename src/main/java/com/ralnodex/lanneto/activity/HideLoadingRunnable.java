/*
 * Hides both the too-short notice and the recording view, and resets the flag that
 * ShowLoadingRunnable checks before it shows the recording hint.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class HideLoadingRunnable implements Runnable {
  final ShoppingVipPcustomerServiceActivity activity;

  HideLoadingRunnable(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Clearing tooShort lets the next recording hint show again.
    activity.shortRecordLayout.setVisibility(View.GONE);
    activity.recordingView.setVisibility(View.GONE);
    activity.tooShort = false;
  }
}
