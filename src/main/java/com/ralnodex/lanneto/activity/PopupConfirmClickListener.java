/*
 * Confirm button of the delete popup: dismisses it, then runs the delete call on a new thread so
 * the network work stays off the UI thread.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class PopupConfirmClickListener implements View.OnClickListener {
  final MessageDetailsPopup popup;

  PopupConfirmClickListener(MessageDetailsPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View v) {
    popup.dismiss();
    Thread thread = new Thread(new DeleteMessageRunnable(this));
    thread.start();
  }

}
