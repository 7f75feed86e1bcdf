/*
 * On a photo tap, records which row is being edited in activity.currentIndex and opens the
 * activity's photo popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class MyTrackNotePhotoClickListener implements OnClickListener {
    
    final MyTrackNoteAdapter adapter;
    
    private final int position;

    MyTrackNotePhotoClickListener(MyTrackNoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            // Set before the popup opens, so currentIndex names this row while the popup is shown.
            adapter.activity.currentIndex = position;
            adapter.activity.showPhotoPopup(adapter.activity);
        }
    }
}
