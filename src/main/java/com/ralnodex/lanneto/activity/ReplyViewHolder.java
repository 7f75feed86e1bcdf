/*
 * Groups the views of one reply row, including a separate block for the best reply, together with
 * the detail activity they belong to.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 回复列表项对象
 * 
 */
class ReplyViewHolder {
    ImageView userFace;
    TextView nickText, timeText;
    LinearLayout contentLayout;
    RelativeLayout appendLayout, replyLayout, bestLayout;
    ImageView bestFace;
    TextView bestsText, bestTimeText, bestContentText;
    final WenDaXiangQingYe detailActivity;

    ReplyViewHolder(WenDaXiangQingYe detailActivity) {
        this.detailActivity = detailActivity;
    }

}
