/*
 * Touch listener that never consumes events: returning false lets the view's own touch and click
 * handling run as usual.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
  final ShoppingVipPcustomerServiceActivity activity;

  NoopTouchListener(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }
}
