package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Click handler that passes the customer-service activity to NetworkUtils.handleClick, with no
 * logic of its own.
 */
class ServiceClickListener implements View.OnClickListener {
  final ShoppingVipPcustomerServiceActivity activity;

  ServiceClickListener(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NetworkUtils.handleClick(this.activity);
  }
}
