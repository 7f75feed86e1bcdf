/*
 * Resumes polling from the error popup: clears isDestroyed so CommandResponseHandler keeps
 * re-polling, starts the next poll, then closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class ConfirmPopupClickListener implements View.OnClickListener {
  final ConfirmPopupWindow popup;

  ConfirmPopupClickListener(ConfirmPopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View v) {
    this.popup.activity.isDestroyed = false;
    this.popup.activity.startComet();
    this.popup.dismiss();
  }
}
