/*
 * Holds the views of one teamup_apply_item row. ViewUtils.inject fills them from the @ViewInject
 * IDs, so TeamupApplyAdapter can refill recycled rows without looking the views up again.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 *
 * 约伴报名人ViewHolder类
 */
class TeamupApplyViewHolder {

    final TeamupApplyFragment fragment;

    @ViewInject(R.id.teamup_apply_avatar)
    ImageView avatar;
    @ViewInject(R.id.teamup_apply_nickname)
    TextView nickName;
    @ViewInject(R.id.teamup_apply_sex_icon)
    ImageView sexIcon;
    @ViewInject(R.id.teamup_apply_age)
    TextView ageText;
    @ViewInject(R.id.teamup_apply_level)
    ImageView levelPic;
    @ViewInject(R.id.teamup_apply_time)
    TextView applyTimeText;
    @ViewInject(R.id.teamup_apply_status)
    ImageView statusIcon;
    /**
     * Shown only for applications with status 0, and hidden for status 1 and 2.
     */
    @ViewInject(R.id.teamup_apply_status_layout)
    LinearLayout statusLayout;
    /**
     * Each contact text below sits in the layout that follows it; the adapter hides that layout
     * when the value is null or empty.
     */
    @ViewInject(R.id.teamupApply_moble)
    TextView mobileText;
    @ViewInject(R.id.teamup_apply_mobile_layout)
    LinearLayout mobileLayout;
    @ViewInject(R.id.teamupApply_wx)
    TextView wxText;
    @ViewInject(R.id.teamup_apply_wx_layout)
    LinearLayout wxLayout;
    @ViewInject(R.id.teamupApply_qq)
    TextView qqText;
    @ViewInject(R.id.teamup_apply_qq_layout)
    LinearLayout qqLayout;
    @ViewInject(R.id.teamupApply_email)
    TextView emailText;
    @ViewInject(R.id.teamup_apply_email_layout)
    LinearLayout emailLayout;

    TeamupApplyViewHolder(TeamupApplyFragment fragment) {
        this.fragment = fragment;
    }

}
