/*
 * Swallows each touch event by returning true, so the attached view absorbs all touch input.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchSwallowListener implements View.OnTouchListener
{
  final LoadTask panel;

  TouchSwallowListener(LoadTask panel)
  {
    this.panel = panel;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
