package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one ask row of AnswerListAdapter, found once per inflated row and kept in its tag.
 */
class AskItemHolder {
    ImageView headImage;
    TextView rewardsText;
    TextView nickText;
    TextView destinationText;
    TextView typeText;
    TextView titleText;
    TextView contentText;
    ImageView firstPic;
    ImageView secondPic;
    ImageView thirdPic;
    TextView replyCountText;
    TextView timeText;
    RelativeLayout replyLayout;
    LinearLayout itemLayout;
    final WendaListFragment2 owner;

    AskItemHolder(WendaListFragment2 owner) {
        this.owner = owner;
    }
}
