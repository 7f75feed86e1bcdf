/*
 * Runs on the worker thread started by PopupConfirmClickListener. It deletes the shown message by
 * its ID for the current session key, then posts FinishActivityRunnable to the UI thread to close
 * the details screen.
 */
package com.ralnodex.lanneto.activity;

class DeleteMessageRunnable implements Runnable {
  final PopupConfirmClickListener owner;

  DeleteMessageRunnable(PopupConfirmClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    int messageId = this.owner.popup.detailsActivity.message.getID();
    this.owner.popup.detailsActivity.prefHelper.deleteUserMessages(
        this.owner.popup.detailsActivity.getApplicationContext(),
        String.valueOf(messageId), this.owner.popup.detailsActivity.sessionKey);
    this.owner.popup.detailsActivity.runOnUiThread(new FinishActivityRunnable(this));
  }
}
