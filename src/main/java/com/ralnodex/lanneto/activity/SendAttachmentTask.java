/*
 * Sends activity.lastSentText as a type "0" message with no file to the current session and
 * service, off the UI thread; "0" is the contentType that ChatHistoryLoadTask shows as a text row.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;

import java.io.File;

class SendAttachmentTask extends AsyncTask<Void, Void, Void> {
  final ShoppingVipPcustomerServiceActivity activity;

  SendAttachmentTask(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Void doInBackground(Void... arg0) {
    if (activity.utilHelper == null) {
      activity.utilHelper = new ApiService();
    }
    activity.utilHelper.sendMessage(
        activity.getApplicationContext(), (File) null, "0", activity.lastSentText,
        activity.sessionIdValue,
        activity.serviceId);
    return null;
  }
}
