/*
 * On a tap on the recording area, logs an analytics event and starts the activity registered for
 * the From_PRE_TORECORD action. The row index is passed as the "position" extra.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class MyTrackNoteRecordClickListener implements OnClickListener {
    
    final MyTrackNoteAdapter adapter;
    
    private final int position;

    MyTrackNoteRecordClickListener(MyTrackNoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    /**
     * Rebuilt on every click, so no state carries over between taps.
     */
    private Intent intent;
    
    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored, so the recorder is started at most once per quick burst.
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(adapter.activity,"RecordingViewController");
            intent = new Intent();
            intent.setAction("From_PRE_TORECORD");
            intent.putExtra("position",position);
            adapter.activity.startActivity(intent);
        }
    }
}
