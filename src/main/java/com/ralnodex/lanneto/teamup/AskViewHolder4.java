package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one ask row of WenDaAskAdapter, found once per inflated row and kept in its tag.
 */
class AskViewHolder4 {
    ImageView avatar;
    TextView rewardText;
    TextView nickText;
    TextView destinationText;
    TextView typeText;
    TextView titleText;
    TextView contentText;
    ImageView picOne;
    ImageView picTwo;
    ImageView picThree;
    TextView replyCountText;
    TextView timeText;
    final WenDaListFragment owner;

    AskViewHolder4(WenDaListFragment owner) {
        this.owner = owner;
    }
}
