package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Click handler that passes the customer-service activity to NetworkUtils.openNetworkSettings, with no
 * logic of its own.
 */
class ServiceClickListener implements View.OnClickListener {
  final ShoppingVipPcustomerServiceActivity activity;

  ServiceClickListener(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NetworkUtils.openNetworkSettings(this.activity);
  }
}
