package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the map search for this row. MapSearchInfoWindowClickListener there writes into
 * PhotoCache.preInfoMap at activity.position, which pairs with the "position" extra.
 */
class MyTrackNoteSceneryClickListener implements OnClickListener {
    
    final MyTrackNoteAdapter adapter;
    
    private final int position;

    MyTrackNoteSceneryClickListener(MyTrackNoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    private Intent intent;
    
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
        MobclickAgent.onEvent(adapter.activity,"SceneryViewController");
        intent = new Intent(adapter.activity,TravelsMapSearchActivity.class);
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
    }
}}
