/*
 * Background step of the mark-all-read action. It sends the listener's ID list to be marked read,
 * then posts ReloadAfterMarkRunnable to the UI thread.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;

class MarkAllReadTask implements Runnable {

    final SystemMarkAllClickListener pending;

    MarkAllReadTask(SystemMarkAllClickListener listener){
        pending = listener;
    }

    @Override
    public void run() {
        Activity activity = pending.popup.fragment.getActivity();
        pending.popup.fragment.dataManager.setMessagesRead(activity, pending.idList, pending.popup.fragment.sessionKey);
        // Skips the reload when the fragment lost its activity during the request.
        if (activity != null) {
            activity.runOnUiThread(new ReloadAfterMarkRunnable(this));
        }
    }

}
