/*
 * Row holder for the search screen, whose two text views are marked for xUtils injection from the
 * name and info ids.
 */
package com.ralnodex.lanneto.activity;

import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SearchViewHolder {

    final PackBigSearchAllContentActivity activity;
    @ViewInject(R.id.name)
    TextView titleView;
    @ViewInject(R.id.info)
    TextView subtitleView;

    public SearchViewHolder(PackBigSearchAllContentActivity a) {
        activity = a;
    }
}
