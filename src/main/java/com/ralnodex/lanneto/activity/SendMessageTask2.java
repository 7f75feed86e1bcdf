/*
 * Sends activity.settingsIconFile as a type "1" message off the UI thread; ChatHistoryLoadTask
 * shows that code as an image row. When the file is null, the task does nothing beyond creating
 * the helper.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;

class SendMessageTask2 extends AsyncTask<Void, Void, Void> {
  final ShoppingVipPcustomerServiceActivity activity;

  SendMessageTask2(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Void doInBackground(Void... arg0) {
    if (activity.utilHelper == null) {
      activity.utilHelper = new ApiService();
    }
    if (activity.settingsIconFile != null) {
      activity.utilHelper.sendMessage(
          activity.getApplicationContext(), activity.settingsIconFile, "1", null,
          activity.sessionIdValue,
          activity.serviceId);
    }
    return null;
  }
}
