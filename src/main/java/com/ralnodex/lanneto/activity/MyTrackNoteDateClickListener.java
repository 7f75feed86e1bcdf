package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.view.DateTimePickerDialog;

/**
 * Shows the date-time picker for this row, starting at the current time.
 */
class MyTrackNoteDateClickListener implements OnClickListener {
    
    final MyTrackNoteAdapter adapter;
    
    private final int position;

    MyTrackNoteDateClickListener(MyTrackNoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
        DateTimePickerDialog dateTimePicKDialog = new DateTimePickerDialog(
                adapter.activity, System.currentTimeMillis());
        // show takes the row position. Closing the dialog in any way redraws the list so the
        // chosen time appears.
        dateTimePicKDialog.show(position).setOnDismissListener(new MyTrackNoteDismissListener(this));
        }
    }
    
}
