/*
 * Sets the details activity's window alpha back to 1 when the popup this listener is attached to
 * is dismissed.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;

class DetailsPopupDismissListener implements PopupWindow.OnDismissListener {
  final ShoppingVipMessageDetailsActivity activity;

  DetailsPopupDismissListener(ShoppingVipMessageDetailsActivity detailsACity) {
    this.activity = detailsACity;
  }

  @Override
  public void onDismiss() {
    this.activity.setWindowAlpha(1);
  }
}
