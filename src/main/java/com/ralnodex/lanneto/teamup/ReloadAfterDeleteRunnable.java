/*
 * Runs on the UI thread after a delete. It switches the list to reload mode so all loaded pages
 * are fetched again, then closes the loading dialog.
 */
package com.ralnodex.lanneto.teamup;

class ReloadAfterDeleteRunnable implements Runnable {

    final DeleteSelectedRunnable deleteTask;

    ReloadAfterDeleteRunnable(DeleteSelectedRunnable deleteTask) {
        this.deleteTask = deleteTask;
    }

    @Override
    public void run() {
        deleteTask.listener.popup.owner.showingReadMessages = true;
        new LoadMessagesTask(deleteTask.listener.popup.owner).execute();
        if ( deleteTask.listener.progressDialog != null) {
            deleteTask.listener.progressDialog.dismiss();
        }
    }

}
