/*
 * Caches the four views of one message row, so MessageListAdapter looks them up only when a row is
 * inflated.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder3 {
    TextView titleView;
    TextView contentView;
    TextView timeView;
    ImageView iconView;
    final MessageListFragment owner;

    MessageViewHolder3(MessageListFragment owner){
        this.owner = owner;
    }
}
