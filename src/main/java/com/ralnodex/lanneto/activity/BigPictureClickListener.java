package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Click handler for the big-picture screen; all work is in NetworkUtils.openNetworkSettings.
 */
class BigPictureClickListener implements View.OnClickListener {
  final PackBigPictureActivity activity;

  BigPictureClickListener(PackBigPictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NetworkUtils.openNetworkSettings(this.activity);
  }
}
