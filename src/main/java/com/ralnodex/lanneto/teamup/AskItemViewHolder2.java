package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one ask row of AskListAdapter7 (my adopted answers), found once per inflated row and
 * kept in its tag.
 */
class AskItemViewHolder2 {
    ImageView avatarView;
    TextView rewardText;
    TextView nickText;
    TextView destinationText;
    TextView typeText;
    TextView titleText;
    TextView contextText;
    ImageView pic1;
    ImageView pic2;
    ImageView pic3;
    TextView replyCountText;
    TextView timeText;
    TextView replyText;
    LinearLayout replyLayout;
    final WenDaListFragment3 outer;

    AskItemViewHolder2(WenDaListFragment3 outer) {
        this.outer = outer;
    }
}
