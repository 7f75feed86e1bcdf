/*
 * Reads the recorder's current amplitude, passes it to updateVolumeIcon, and schedules
 * activity.pollTask on the handler 300 ms later for the next check.
 */
package com.ralnodex.lanneto.activity;

class TimerUpdateRunnable implements Runnable {
  final ShoppingVipPcustomerServiceActivity activity;

  TimerUpdateRunnable(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    double volume = activity.voiceRecorder.getAmplitude();
    activity.updateVolumeIcon(volume);
    activity.handler.postDelayed(activity.pollTask, 300L);
  }
}
