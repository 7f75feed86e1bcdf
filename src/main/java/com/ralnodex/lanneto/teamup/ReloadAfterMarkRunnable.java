/*
 * Runs on the UI thread after mark-all-read. It sets the fragment's reloading flag, starts a new
 * SystemMessageLoadTask and closes the loading dialog.
 */
package com.ralnodex.lanneto.teamup;

class ReloadAfterMarkRunnable implements Runnable {

    final MarkAllReadTask markTask;

    ReloadAfterMarkRunnable(MarkAllReadTask markTask) {
        this.markTask = markTask;
    }

    @Override
    public void run() {
        markTask.pending.popup.fragment.reloading = true;
        new SystemMessageLoadTask(markTask.pending.popup.fragment).execute(new Void[0]);
        if (markTask.pending.progressDialog != null) {
            markTask.pending.progressDialog.dismiss();
        }
    }

}
