package com.ralnodex.lanneto.teamup;

/**
 * Runs off the UI thread: marks the listener's ids read, then posts the reload back to the UI
 * thread.
 */
class MarkAllReadTask implements Runnable {

    final SystemMarkAllClickListener pending;

    MarkAllReadTask(SystemMarkAllClickListener listener){
        pending = listener;
    }

    @Override
    public void run() {
        pending.popup.fragment.dataManager.setMessagesRead(pending.popup.fragment.getActivity(), pending.idList, pending.popup.fragment.sessionKey);
        pending.popup.fragment.getActivity().runOnUiThread(new ReloadAfterMarkRunnable(this));
    }

}
