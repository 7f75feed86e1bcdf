/*
 * Shows or hides the dialog's reason list on each tap of the cancel row, ignoring rapid repeat
 * taps.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ToggleCancelRowListener implements View.OnClickListener {
    boolean expanded;
    final TradeListAdapter5 owner;

    ToggleCancelRowListener(TradeListAdapter5 owner) {
      this.owner = owner;
      expanded = false;
    }

    @Override
    public void onClick(View v) { // 点击其他原因逻辑
      if(NetworkUtils.isFastDoubleClick()) {
        return;
      }
      // The state belongs to this listener, which showCancelDialog creates fresh per dialog, so
      // the first tap in each dialog shows the list.
      expanded = !expanded;
      if (expanded) {
        owner.reasonList.setVisibility(View.VISIBLE);
      } else {
        owner.reasonList.setVisibility(View.GONE);
      }
    }
}
