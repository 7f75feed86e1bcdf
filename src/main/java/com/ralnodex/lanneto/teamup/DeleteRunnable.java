/*
 * Background work for DeleteClickListener2. It calls setMessagesRead with the comma-joined ID
 * string and the fragment's session key, then posts DeleteDoneRunnable to the UI thread.
 */
package com.ralnodex.lanneto.teamup;

class DeleteRunnable implements Runnable {
    final DeleteClickListener2 clickListener;

    DeleteRunnable(final DeleteClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.popup.fragment.dataService.setMessagesRead(clickListener.popup.fragment.getActivity(),
                clickListener.ids, clickListener.popup.fragment.sessionKey);
        android.app.Activity activity = clickListener.popup.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case the UI
        // follow-up is skipped.
        if (activity != null) {
            activity.runOnUiThread(new DeleteDoneRunnable(this));
        }
    }
}
