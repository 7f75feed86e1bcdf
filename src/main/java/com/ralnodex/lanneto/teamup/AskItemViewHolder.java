package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one ask row of AskListAdapter6 (my answers), found once per inflated row and kept in
 * its tag.
 */
class AskItemViewHolder {
    ImageView avatarImage;
    TextView rewardsText;
    TextView nickText;
    TextView destinationText;
    TextView typeText;
    TextView titleText;
    TextView contentText;
    ImageView picImage1;
    ImageView picImage2;
    ImageView picImage3;
    TextView replyCountText;
    TextView timeText;
    LinearLayout repliesLayout;
    final WenDaCaiDanFragment fragment;

    AskItemViewHolder(WenDaCaiDanFragment fragment) {
        this.fragment = fragment;
    }
}
