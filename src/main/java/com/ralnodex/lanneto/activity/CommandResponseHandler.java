/*
 * Handles each reply of the long-poll loop started by activity.startComet: it parses the JSON into
 * a MessageCommand, copies its fields onto the activity and acts on CommandName. "Message" appends
 * an incoming row. "Connectioned" and "ServiceTransfer" record the assigned service with its name
 * and avatar. "Error" and "NoServiceOnline" set isDestroyed and show a popup. Unless isDestroyed
 * is set, a success, a parse exception or an HTTP failure each start the next poll, so the loop
 * runs until one of those two commands stops it.
 */
package com.ralnodex.lanneto.activity;

import android.util.Log;
import android.view.Gravity;

import com.google.gson.Gson;
import com.ralnodex.lanneto.entity.MessageCommand;
import com.ralnodex.lanneto.http.AsyncResponseHandler;
import com.ralnodex.lanneto.pcustomerservice.Message2;

import java.io.File;

import org.apache.http.Header;

class CommandResponseHandler extends AsyncResponseHandler {
  final ShoppingVipPcustomerServiceActivity activity;
  /**
   * Decoded text of the latest reply, kept for the log line.
   */
  String responseBody;

  CommandResponseHandler(ShoppingVipPcustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    // Gson is created on the first reply and shared through the activity.
    if (activity.gson == null) {
      activity.gson = new Gson();
    }
    try {
      // Any decode or parse exception lands in the catch below, which prints it and starts the
      // next poll unless polling has been stopped.
      this.responseBody = new String(responseBody, "UTF-8");
      MessageCommand Command = activity.gson.fromJson(this.responseBody,
          MessageCommand.class);
      // IsError, ErrMsg, CommandParaments and CommandName are copied before branching, so the
      // activity holds the latest reply's values even for an unmatched command.
      activity.flag = Command.IsError;
      activity.sessionId = Command.ErrMsg;
      activity.imagePaths = Command.CommandParaments;
      activity.pendingText = Command.CommandName;
      // Post-increment: the log shows the count before this reply, e.g. 0 for the first.
      int counter = activity.counter;
      activity.counter = counter + 1;
      Log.d("ShoppingVipPcustomerServiceActivity", "请求成功" + statusCode + "*****"
          + counter + "CommandName:////////////" + activity.pendingText
          + "********" + this.responseBody);

      if ("Error".equals(activity.pendingText)) {
        if (activity.loadingDialog != null) {
          activity.loadingDialog.dismiss();
        }
        Log.d("ShoppingVipPcustomerServiceActivity", "进Error了");
        // Setting isDestroyed keeps the check after the branches from polling again;
        // ConfirmPopupClickListener clears it and restarts polling.
        activity.isDestroyed = true;
        ConfirmPopupWindow cpw = new ConfirmPopupWindow(activity, activity);
        cpw.showAtLocation(activity.messageList, Gravity.CENTER, 0, 0);

      } else if ("Message".equals(activity.pendingText)) {

        if (activity.loadingDialog != null) {
          activity.loadingDialog.dismiss();
        }
        // Positions in CommandParaments are fixed for this command: 0 service id, 2 row title, 5
        // content kind, 6 content, 7 nickname, 8 avatar URL. A shorter list throws, and the catch
        // turns that into a re-poll.
        activity.serviceId = activity.imagePaths.get(0);
        activity.pendingQuery = activity.imagePaths.get(2);
        activity.draft = activity.imagePaths.get(5);
        activity.pendingReply = activity.imagePaths.get(6);
        activity.pendingTag = activity.imagePaths.get(7);
        activity.pendingUrl = activity.imagePaths.get(8);

        Log.d("ShoppingVipPcustomerServiceActivity", "进Message了"
            + "****KeFuMessage:" + activity.pendingReply + "***KeFuName:"
            + activity.pendingTag);
        Message2 message = new Message2();
        message.setTitle(activity.pendingQuery);
        message.setNickname(activity.pendingTag);
        message.setAvatarUrl(activity.pendingUrl);
        message.setMine(true);
        activity.titleView.setText(activity.pendingTag);
        // Kind "0" puts the text in content, "1" and "3" use it as an image path, and "2" treats
        // it as a voice file to download. Any other kind adds a row with only title, nickname and
        // avatar. Empty content is left unset for kinds 0, 1 and 3.
        if (activity.draft.equals("0")) {
          if (activity.pendingReply.length() > 0) {
            message.setContent(activity.pendingReply);
          }
        } else if (activity.draft.equals("1") || activity.draft.equals("3")) {
          if (activity.pendingReply.length() > 0) {
            message.setImagePath(activity.pendingReply);
          }
        } else if (activity.draft.equals("2")) {
          message.setSubtitle("");
          long createdAt = System.currentTimeMillis();
          // One file per reply, named by the current millisecond, e.g. 12345.wav under the Voice
          // folder.
          String voiceFileName = new StringBuilder(
              String.valueOf(createdAt)).append(".wav").toString();
          message.setContent(voiceFileName);
          String path = "/sdcard/LanneTo/Voice/"
              + voiceFileName;
          File voiceFile = new File(path);

          if (!voiceFile.exists()) {
            activity.downloadFile(
                activity.pendingReply,
                voiceFile);
          }
        }
        activity.messages.add(message);
        activity.adapter.notifyDataSetChanged();
        activity.messageList.setSelection(activity.messageList.getCount() - 1);
      } else if ("Connectioned".equals(activity.pendingText)) {
        Log.d("ShoppingVipPcustomerServiceActivity", "进Connectioned了");
        // For this command the list holds service id, nickname and avatar at positions 0 to 2.
        activity.serviceId = activity.imagePaths.get(0);
        activity.pendingTag = activity.imagePaths.get(1);
        activity.pendingUrl = activity.imagePaths.get(2);
        activity.titleView.setText(activity.pendingTag);
        // The send task runs only when commodityId and messageType are both non-null and
        // non-empty.
        if(activity.commodityId!=null&&!activity.commodityId.equals("")
        		&&activity.messageType!=null&&!"".equals(activity.messageType)){
        	ServiceMessageSendTask task = new ServiceMessageSendTask(
                    activity);
                task.execute();
        }
        // Unlike the other handled commands, this branch leaves the loading dialog open.
        activity.fetchHistory();
      } else if ("ServiceTransfer".equals(activity.pendingText)) {

        if (activity.loadingDialog != null) {
          activity.loadingDialog.dismiss();
        }

        Log.d("ShoppingVipPcustomerServiceActivity", "进ServiceTransfer了");
        activity.serviceId = activity.imagePaths.get(0);
        activity.pendingTag = activity.imagePaths.get(1);
        activity.pendingUrl = activity.imagePaths.get(2);
        activity.titleView.setText(activity.pendingTag);
        if(activity.commodityId!=null&&!activity.commodityId.equals("")
        		&&activity.messageType!=null&&!"".equals(activity.messageType)){
        	ServiceMessageSendTask task = new ServiceMessageSendTask(
                    activity);
                task.execute();
        }
      } else if ("NoServiceOnline".equals(activity.pendingText)) {

        if (activity.loadingDialog != null) {
          activity.loadingDialog.dismiss();
        }
        Log.d("ShoppingVipPcustomerServiceActivity", "进NoServiceOnline了");
        activity.isDestroyed = true;
        // Its confirm button finishes the activity; isDestroyed set above stops further polls.
        NoServicePopupWindow nspw = new NoServicePopupWindow(activity, activity);
        nspw.showAtLocation(activity.messageList, Gravity.CENTER, 0, 0);
      }

      if (!activity.isDestroyed) {
        activity.startComet();
        Log.d("ShoppingVipPcustomerServiceActivity", "发送请求");
      }

    } catch (Exception e) {
      e.printStackTrace();
      if (!activity.isDestroyed) {
        activity.startComet();
      }
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers,
      byte[] responseBody, Throwable error) {
    // A status of 0 is not logged, but it still leads to a re-poll below.
    if (statusCode != 0) {
      Log.d("ShoppingVipPcustomerServiceActivity", "请求失败" + statusCode + "*****"
          + activity.counter);
    }
    if (!activity.isDestroyed) {
      activity.startComet();
    }
  }
}
