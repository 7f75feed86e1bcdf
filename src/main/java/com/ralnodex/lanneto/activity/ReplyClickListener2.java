/*
 * Sends a reply to the message with the given ID from the reply popup. The input is trimmed, so
 * whitespace-only text is rejected with a toast and the popup stays open. Otherwise the request
 * runs on a new thread, and the popup is dismissed without waiting for it.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ReplyClickListener2 implements View.OnClickListener {
  final DetailsActionClickListener owner;

  private final EditText input;

  private final int messageId;

  ReplyClickListener2(DetailsActionClickListener owner, EditText input, int messageId) {
    this.owner = owner;
    this.input = input;
    this.messageId = messageId;
  }

  @Override
  public void onClick(View v) {
    String text = this.input.getText().toString().trim();

    if (text.equals(null) || text.equals("")) {
      Toast.makeText(this.owner.activity.getApplicationContext(), "回复不能为空", Toast.LENGTH_SHORT)
          .show();
      return;
    }
    Thread thread = new Thread(new ReplyRequestRunnable(this, this.messageId, text));
    thread.start();
    this.owner.activity.popup.dismiss();
  }
}
