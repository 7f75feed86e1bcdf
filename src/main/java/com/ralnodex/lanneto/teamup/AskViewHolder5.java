package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one ask row of AskListAdapter2 (VipAskFragment), found once per inflated row and kept
 * in its tag.
 */
class AskViewHolder5 {
    ImageView avatar;
    TextView rewards;
    TextView nickname;
    TextView destinationName;
    TextView typeName;
    TextView title;
    TextView content;
    ImageView pic1;
    ImageView pic2;
    ImageView pic3;
    TextView replyCount;
    TextView postTime;
    RelativeLayout container;
    LinearLayout layout;
    final VipAskFragment fragment;

    AskViewHolder5(VipAskFragment fragment) {
        this.fragment = fragment;
    }
}
