/*
 * Worker-thread half of a reply: lazily creates prefHelper, sends the content for the message ID
 * with the session key, stores the result in activity.sendResponse, then posts ReplyResultRunnable
 * to the UI thread. The field must be set before the post, because the result runnable reads it
 * from there.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.utils.ApiService;

class ReplyRequestRunnable implements Runnable {
  final ReplyClickListener2 owner;
  private final String content;
  private final int messageId;

  ReplyRequestRunnable(ReplyClickListener2 owner, int messageId, String content) {
    this.owner = owner;
    this.messageId = messageId;
    this.content = content;
  }

  @Override
  public void run() {
    if (this.owner.owner.activity.prefHelper == null) {
      this.owner.owner.activity.prefHelper = new ApiService();
    }
    this.owner.owner.activity.sendResponse =
        this.owner.owner.activity.prefHelper.sendUserMessage(
            this.owner.owner.activity.getApplicationContext(),
            this.owner.owner.activity.sessionKey,
            String.valueOf(this.messageId),
            this.content);
    this.owner.owner.activity.runOnUiThread(new ReplyResultRunnable(this));
  }
}
