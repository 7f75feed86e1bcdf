/*
 * On a tap on the note text, logs an analytics event and launches the From_PRE_TOTEXT action. The
 * row index is passed as the "position" extra.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class MyTrackNoteTextClickListener implements OnClickListener {
    
    final MyTrackNoteAdapter adapter;
    
    private final int position;

    MyTrackNoteTextClickListener(MyTrackNoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored, so one tap launches one editor.
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(adapter.activity, "recordViewController");
            // The intent is built in the adapter's shared field, replacing whatever intent was
            // there before.
            adapter.intent = new Intent();
            adapter.intent.setAction("From_PRE_TOTEXT");
            adapter.intent.putExtra("position",position);
            adapter.activity.startActivity(adapter.intent);
        }
    }
}
