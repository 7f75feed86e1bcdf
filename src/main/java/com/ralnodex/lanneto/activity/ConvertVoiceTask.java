/*
 * Converts the last recording and sends it off the UI thread. It runs the converter on the
 * recording named by voiceStartTime, waits for a non-empty file with ".mp3" appended to that path,
 * and sends that file as message type "2" to the current session and service. Nothing happens when
 * voiceFileName is null.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.ralnodex.lanneto.audio.AmrConverter;
import com.ralnodex.lanneto.utils.ApiService;

import java.io.File;
import java.io.IOException;

class ConvertVoiceTask extends AsyncTask<Void, Void, Void> {
  final ShoppingVipPcustomerServiceActivity activity;

  ConvertVoiceTask(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Void doInBackground(Void... arg0) {
    if (this.activity.utilHelper == null) {
      this.activity.utilHelper = new ApiService();
    }
    if (this.activity.voiceFileName != null) {
      AmrConverter converter = new AmrConverter();
      try {
        // An IOException from conversion is printed, and the task still checks for the output
        // file.
        converter.convert("/sdcard/LanneTo/Voice/"
            + activity.voiceStartTime);
      } catch (IOException e) {
        e.printStackTrace();
      }
      File sendFile = new File(
          "/sdcard/LanneTo/Voice/"
              + this.activity.voiceStartTime + ".mp3");
      // Poll up to 50 times for the converted file to appear
      if (sendFile.length() == 0)
        for (int delay = 0; (sendFile = new File(
            "/sdcard/LanneTo/Voice/"
                + this.activity.voiceStartTime + ".mp3")).length() <= 0
            && delay != 50; delay++)
          ;
      if (sendFile.length() == 0);
      // If the file is still empty after the retries, nothing is sent and no error is reported.
      if ((sendFile != null) && (sendFile.length() > 0)) {
        this.activity.utilHelper.sendMessage(
            this.activity.getApplicationContext(), sendFile, "2", null,
            this.activity.sessionIdValue,
            this.activity.serviceId);
      }
    }
    return null;
  }
}
