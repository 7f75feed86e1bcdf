package com.ralnodex.lanneto.activity;

class HideLoadingRunnable implements Runnable {
  final ShoppingVipPcustomerServiceActivity activity;

  HideLoadingRunnable(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 8 is View.GONE. Clearing tooShort lets the next recording hint show again.
    activity.shortRecordLayout.setVisibility(8);
    activity.recordingView.setVisibility(8);
    activity.tooShort = false;
  }
}
