/*
 * Posted by RecordCountdownCallback with a one second delay; when run, it sends empty message 0 to
 * the activity's touchHandler.
 */
package com.ralnodex.lanneto.activity;

class CountdownRunnable implements Runnable {
    final RecordCountdownCallback owner;

    CountdownRunnable(RecordCountdownCallback countdownCallback) {
        owner = countdownCallback;
    }

    public void run() {
        owner.activity.touchHandler.sendEmptyMessage(0);
    }

}
