/*
 * Cancel button of the delete popup; it only dismisses the popup and leaves the message untouched.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
  final MessageDetailsPopup popup;

  PopupDismissClickListener(MessageDetailsPopup pop) {
    this.popup = pop;
  }

  @Override
  public void onClick(View v) {
    popup.dismiss();
  }

}
