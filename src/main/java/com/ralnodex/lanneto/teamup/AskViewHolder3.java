package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one ask row of AskListAdapter4, found once per inflated row and kept in its tag.
 */
class AskViewHolder3 {
    ImageView avatar;
    TextView rewards;
    TextView nickName;
    TextView destinationName;
    TextView typeName;
    TextView title;
    TextView content;
    ImageView pic1;
    ImageView pic2;
    ImageView pic3;
    TextView replyCount;
    TextView postTime;
    RelativeLayout outer;
    LinearLayout picLayout;
    final CommentActivityRetryListener owner;

    AskViewHolder3(CommentActivityRetryListener owner) {
        this.owner = owner;
    }
}
