/*
 * Closes the adapter's current cancel dialog when its cancel button is tapped, ignoring rapid
 * repeat taps.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class DismissDialogListener2 implements View.OnClickListener {
    final TradeListAdapter5 owner;

    DismissDialogListener2(TradeListAdapter5 owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(View v) {//点击取消按钮逻辑
      if(NetworkUtils.isFastDoubleClick()) {
        return;
      }
      owner.dialog.dismiss();
    }
}
