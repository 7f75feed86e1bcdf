/*
 * Runs the blocking delete request off the UI thread, then posts ReloadAfterDeleteRunnable back to
 * the UI thread to reload the list.
 */
package com.ralnodex.lanneto.teamup;

class DeleteSelectedRunnable implements Runnable {

    final DeleteSelectedListener listener;
    DeleteSelectedRunnable(DeleteSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.popup.owner.messageService.deleteUserMessages(listener.popup.owner.getActivity(), listener.selectedIds,
                listener.popup.owner.sessionKey);
                android.app.Activity activity = listener.popup.owner.getActivity();
                // The fragment may have lost its activity during the request; without one there is
                // no UI thread to post the reload to.
                if (activity != null) {
                    activity.runOnUiThread(new ReloadAfterDeleteRunnable(this));
                }
    }

}
