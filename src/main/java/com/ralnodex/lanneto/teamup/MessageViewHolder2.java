package com.ralnodex.lanneto.teamup;

import android.widget.TextView;

public class MessageViewHolder2 {
    TextView textView;
final    BigSearchFragment owner;

    public MessageViewHolder2(BigSearchFragment owner) {
        this.owner = owner;
    }
}
