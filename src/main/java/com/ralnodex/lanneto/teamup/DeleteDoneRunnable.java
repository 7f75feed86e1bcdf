/*
 * Runs on the UI thread after DeleteRunnable's service call. It sets the message fragment's
 * refreshing flag, starts a MessageLoadTask to reload the list, then closes the loading dialog if
 * one was shown.
 */
package com.ralnodex.lanneto.teamup;

class DeleteDoneRunnable implements Runnable {
    final DeleteRunnable deleteRunnable;
    
    DeleteDoneRunnable(final DeleteRunnable deleteRunnable) {
        this.deleteRunnable = deleteRunnable;
    }
    
    @Override
    public void run() {
        deleteRunnable.clickListener.popup.fragment.refreshing = true;
        new MessageLoadTask(deleteRunnable.clickListener.popup.fragment).execute();
        if (deleteRunnable.clickListener.dialog != null) {
            deleteRunnable.clickListener.dialog.dismiss();
        }
    }
}
