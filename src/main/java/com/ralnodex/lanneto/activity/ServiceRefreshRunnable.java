/*
 * Wraps activity.stopRecording in a Runnable so it can be posted or scheduled rather than called
 * directly.
 */
package com.ralnodex.lanneto.activity;

class ServiceRefreshRunnable implements Runnable {
  final ShoppingVipPcustomerServiceActivity activity;

  ServiceRefreshRunnable(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.stopRecording();
  }
}
