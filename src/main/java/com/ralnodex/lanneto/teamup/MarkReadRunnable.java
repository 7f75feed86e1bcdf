/*
 * Background job started by MessageFragment.onItemClick. It passes the opened message's ID as a
 * string, with the session key, to the data service's setMessagesRead.
 */
package com.ralnodex.lanneto.teamup;

class MarkReadRunnable implements Runnable {
    
    final MessageFragment fragment;
    
    MarkReadRunnable(final MessageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        // selectedMessageId is read when the thread runs, so onItemClick must set it before
        // starting the thread.
        fragment.dataService.setMessagesRead(fragment.getActivity(), fragment.selectedMessageId + "",
                fragment.sessionKey);
    }
}
