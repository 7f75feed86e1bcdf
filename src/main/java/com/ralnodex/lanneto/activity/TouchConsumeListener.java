/*
 * Returns true for every touch event, so the view it is set on consumes all touches.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener
{
  final LoadTask panel;

  TouchConsumeListener(LoadTask panel)
  {
    this.panel = panel;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
