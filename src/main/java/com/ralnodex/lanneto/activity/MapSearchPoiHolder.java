/*
 * Holds the views of one POI row. ViewUtils.inject fills the annotated fields from the inflated
 * view, and the holder attaches itself as the view's tag so the adapter can reuse it.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class MapSearchPoiHolder {
    
    final TravelsMapSearchActivity activity;
    
    View rootView;
    
    @ViewInject(R.id.personal_center_map_title)
    TextView titleView;
    
    public MapSearchPoiHolder(TravelsMapSearchActivity activity, View view) {
        this.activity = activity;
        rootView = view;
        // Must run before titleView is used, since the field stays null until injection fills it.
        ViewUtils.inject(this, view);
        view.setTag(this);
    }
    
}
