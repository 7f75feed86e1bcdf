/*
 * Loads a page of chat history for the current session and service off the UI thread, then turns
 * each record into a Message2 row on the activity's message list. doInBackground stores the server
 * list in records. onPostExecute reverses it and maps each record by contentType (0 text, 1 image,
 * 2 voice file) and by direction (0 shown as not mine, 1 as mine). It then refreshes the adapter,
 * scrolls to the bottom and dismisses the loading dialog. It shares utilHelper, messages,
 * pendingMessage and pendingUrl with the activity.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.ChatRecord;
import com.ralnodex.lanneto.pcustomerservice.Message2;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ChatHistoryLoadTask extends AsyncTask<Void, Void, List<ChatRecord>> {
  final ShoppingVipPcustomerServiceActivity activity;
  /**
   * Server order as returned; onPostExecute reads this field rather than its parameter, and both
   * hold the same list.
   */
  private List<ChatRecord> records;
  /**
   * Reversed copy: for records [A, B, C] it becomes [C, B, A], so the last record returned is
   * added to the list first.
   */
  private List<ChatRecord> sortedRecords;

  ChatHistoryLoadTask(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  protected List<ChatRecord> doInBackground(Void... params) {
    // The helper is created lazily and kept on the activity so the other tasks reuse it.
    if (activity.utilHelper == null) {
      activity.utilHelper = new ApiService();
    }
    // The literal paging arguments are passed through unchanged; the call blocks, so it must stay
    // in doInBackground.
    records = activity.utilHelper.getChatRecords(
        activity.getApplicationContext(), "1", "30", "0",
        activity.sessionIdValue,
        activity.serviceId);
    return records;
  }

  @Override
  protected void onPostExecute(List<ChatRecord> result) {
    // On null or empty history only the dialog is dismissed and the adapter is not notified.
    if (records != null && records.size() > 0) {
      sortedRecords = new ArrayList<ChatRecord>();
      for (int i = records.size() - 1; i >= 0; i--) {
        sortedRecords.add(records.get(i));
      }
      for (int i = 0; i < sortedRecords.size(); i++) {
        int contentType = sortedRecords.get(i).getContentType();
        int direction = sortedRecords.get(i).getDirection();
        String messageContent = sortedRecords.get(i).getMessageContent();
        String sendTime = sortedRecords.get(i).getSendTime();
        // Rows not marked mine take their avatar from the stored "Icom" preference; own rows use
        // activity.pendingUrl.
        String user_icom_path = AppPreferences.getString(
            activity.getApplicationContext(), "Icom");
        // A record with any other contentType or direction is skipped and produces no row.
        if (contentType == 0) {
          if (direction == 0) {
            Message2 message = new Message2();
            message.setTitle(sendTime);
            message.setMine(false);
            message.setContent(messageContent);
            message.setAvatarUrl(user_icom_path);
            this.activity.messages.add(message);
          } else if (direction == 1) {
            Message2 message1 = new Message2();
            message1.setTitle(sendTime);
            message1.setMine(true);
            message1.setContent(messageContent);
            message1.setAvatarUrl(activity.pendingUrl);
            this.activity.messages.add(message1);
          }
        } else if (contentType == 1) {
          if (direction == 0) {
            Message2 message1 = new Message2();
            message1.setTitle(sendTime);
            message1.setMine(false);
            message1.setImagePath(messageContent);
            message1.setAvatarUrl(user_icom_path);
            this.activity.messages.add(message1);
          } else if (direction == 1) {
            Message2 message1 = new Message2();
            message1.setTitle(sendTime);
            message1.setMine(true);
            message1.setImagePath(messageContent);
            message1.setAvatarUrl(activity.pendingUrl);
            this.activity.messages.add(message1);
          }
        } else if (contentType == 2) {
          if (direction == 0) {
            // pendingMessage is a shared activity field overwritten by every voice record; each
            // instance is added to messages before the next one replaces it.
            activity.pendingMessage = new Message2();
            activity.pendingMessage.setTitle(sendTime);
            activity.pendingMessage.setMine(false);
            activity.pendingMessage.setSubtitle("");
            activity.pendingMessage.setAvatarUrl(user_icom_path);
            // Local file named by the current millisecond and the record index, not by the send
            // time; messageContent is the download source.
            long createdAt = System.currentTimeMillis();
            // Appending the index keeps names distinct when several records are handled in the
            // same millisecond, e.g. 12345_3.wav and 12345_4.wav.
            String voiceFileName = new StringBuilder(
                String.valueOf(createdAt)).append('_').append(i).append(".wav").toString();
            activity.pendingMessage.setContent(voiceFileName);
            String path = "/sdcard/LanneTo/Voice/"
                + voiceFileName;
            File voiceFile = new File(path);

            // Only the file name is stored in the row; the download from messageContent is
            // requested only when no file exists at that path.
            if (!voiceFile.exists()) {
              activity.downloadFile(
                  messageContent, voiceFile);
            }
            this.activity.messages.add(activity.pendingMessage);
          } else if (direction == 1) {
            activity.pendingMessage = new Message2();
            activity.pendingMessage.setTitle(sendTime);
            activity.pendingMessage.setMine(true);
            activity.pendingMessage.setSubtitle("");
            activity.pendingMessage.setAvatarUrl(activity.pendingUrl);
            long createdAt = System.currentTimeMillis();
            String voiceFileName = new StringBuilder(
                String.valueOf(createdAt)).append('_').append(i).append(".wav").toString();
            activity.pendingMessage.setContent(voiceFileName);
            String path = "/sdcard/LanneTo/Voice/"
                + voiceFileName;
            File voiceFile = new File(path);

            if (!voiceFile.exists()) {
              activity.downloadFile(
                  messageContent, voiceFile);
            }
            this.activity.messages.add(activity.pendingMessage);
          }
        }
      }
      this.activity.adapter.notifyDataSetChanged();
      // Selecting the last position scrolls the list to the newest message.
      this.activity.messageList.setSelection(this.activity.messageList
          .getCount() - 1);
      if (activity.loadingDialog != null) {
        activity.loadingDialog.dismiss();
      }
      super.onPostExecute(result);
    } else {
      if (activity.loadingDialog != null) {
        activity.loadingDialog.dismiss();
      }
    }
  }
}
