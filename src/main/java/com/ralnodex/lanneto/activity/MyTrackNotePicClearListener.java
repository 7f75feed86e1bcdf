/*
 * Clears the photo of one cached note and refreshes the list. After the refresh, the adapter shows
 * the placeholder and hides the clear button for that row.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.utils.NetworkUtils;

class MyTrackNotePicClearListener implements OnClickListener {
    
    final MyTrackNoteAdapter adapter;
    
    private final int position;

    MyTrackNotePicClearListener(MyTrackNoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            PhotoCache.preInfoMap.get(position).setPic(null);
            // The refresh goes through activity.adapter, not through this listener's own adapter
            // field.
            adapter.activity.adapter.notifyDataSetChanged();
        }
    }
}
