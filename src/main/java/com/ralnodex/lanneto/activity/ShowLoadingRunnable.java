package com.ralnodex.lanneto.activity;

class ShowLoadingRunnable implements Runnable {
  final ShoppingVipPcustomerServiceActivity activity;

  ShowLoadingRunnable(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (!activity.tooShort) {
      // 0 is View.VISIBLE; the hint stays hidden while tooShort is set.
      activity.recordingHintLayout.setVisibility(0);
    }
  }
}
