/*
 * Shows the recording hint layout unless tooShort marks the last recording as too short;
 * HideLoadingRunnable clears that flag.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
  final ShoppingVipPcustomerServiceActivity activity;

  ShowLoadingRunnable(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (!activity.tooShort) {
      // The hint stays hidden while tooShort is set.
      activity.recordingHintLayout.setVisibility(View.VISIBLE);
    }
  }
}
