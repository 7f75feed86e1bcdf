/*
 * Leaves the customer-service screen when no agent is online: finishes the activity, then
 * dismisses the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class NoServiceClickListener implements View.OnClickListener {
  final NoServicePopupWindow popup;

  NoServiceClickListener(NoServicePopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View v) {
    this.popup.activity.finish();
    this.popup.dismiss();
  }
}
