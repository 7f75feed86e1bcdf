/*
 * Caches the views of one ask-list row. AskListAdapter finds each view by ID once and stores the
 * holder in the row's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AskViewHolder {
    ImageView icon;
    TextView nickName;
    TextView tagText;
    TextView typeName;
    TextView titleText;
    TextView replyCount;
    TextView timeText;
    RelativeLayout ownerLayout;
    final HomeFragment host;

    AskViewHolder(HomeFragment host) {
        this.host = host;
    }
}
