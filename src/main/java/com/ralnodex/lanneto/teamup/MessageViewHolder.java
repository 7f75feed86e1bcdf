/*
 * Holds the four views of one message row, so MessageAdapter can refill a recycled row without
 * finding them again.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    
    MessageViewHolder(MessageFragment fragment) {
        this.fragment = fragment;
    }
    
    final MessageFragment fragment;
    
    TextView nameView;
    TextView contentView;
    TextView timeView;
    ImageView avatarView;
}
