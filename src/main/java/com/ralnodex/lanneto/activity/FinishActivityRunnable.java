/*
 * Closes the message details screen; DeleteMessageRunnable posts it through runOnUiThread after
 * the delete call returns.
 */
package com.ralnodex.lanneto.activity;

class FinishActivityRunnable implements Runnable {
  final DeleteMessageRunnable owner;

  FinishActivityRunnable(DeleteMessageRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.owner.popup.detailsActivity.finish();
  }
}
