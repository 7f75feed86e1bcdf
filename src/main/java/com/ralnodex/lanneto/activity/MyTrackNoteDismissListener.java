/*
 * Refreshes the note list when the date-time dialog closes so the chosen time appears. It reaches
 * the activity's adapter through the date click listener that created it.
 */
package com.ralnodex.lanneto.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class MyTrackNoteDismissListener implements OnDismissListener {
    
    final MyTrackNoteDateClickListener listener;
    
    MyTrackNoteDismissListener(MyTrackNoteDateClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onDismiss(DialogInterface arg0) {
        listener.adapter.activity.adapter.notifyDataSetChanged();
    }
}
