package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one ask row of AskListAdapter3 (despite its name a view holder), found once per
 * inflated row and kept in its tag.
 */
class AddActivityRetryListener {
    ImageView avatar;
    TextView rewardsText;
    TextView nick;
    TextView destinationNameText;
    TextView typeName;
    TextView title;
    TextView content;
    ImageView pic1;
    ImageView pic2;
    ImageView pic3;
    TextView replysText;
    TextView postTime;
    RelativeLayout replyLayout;
    LinearLayout container;
    final AskListFragment fragment;

    AddActivityRetryListener(AskListFragment fragment) {
        this.fragment = fragment;
    }
}
