/*
 * Holds the views of one apply row, so that each inflated row is looked up only once.
 * TeamUpApplysAdapter creates the holder and lets ViewUtils.inject fill every @ViewInject field
 * from list_item_apply. It then stores the holder as the row's tag, so that recycled rows reuse
 * it.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

class ApplyItemViewHolder {

    final TeamUpApplysFragment fragment;

    ApplyItemViewHolder(TeamUpApplysFragment fragment) {
        this.fragment = fragment;
    }

    @ViewInject(R.id.avatar_image)
    ImageView avatarImage;
    @ViewInject(R.id.level_image)
    ImageView levelImage;
    @ViewInject(R.id.nickname_text)
    TextView nicknameText;
    @ViewInject(R.id.sex_image)
    ImageView sexImage;
    @ViewInject(R.id.age_text)
    TextView ageText;
    @ViewInject(R.id.apply_time_text)
    TextView applyTimeText;
    @ViewInject(R.id.apply_status_image)
    ImageView statusImage;

    /**
     * This bar holds the agree and reject buttons. The adapter shows it only when the apply status
     * is 0 (pending) and hides it for statuses 1 and 2.
     */
    @ViewInject(R.id.bar_action)
    LinearLayout actionBar;
    /**
     * The adapter hides each contact row when its text is null or empty, and shows it otherwise.
     */
    @ViewInject(R.id.mobile_row)
    LinearLayout mobileRow;
    @ViewInject(R.id.mobile_text)
    TextView mobileText;
    @ViewInject(R.id.wx_row)
    LinearLayout wxRow;
    @ViewInject(R.id.wx_text)
    TextView wxText;
    @ViewInject(R.id.qq_row)
    LinearLayout qqRow;
    @ViewInject(R.id.qq_text)
    TextView qqText;
    @ViewInject(R.id.email_row)
    LinearLayout emailRow;
    @ViewInject(R.id.email_text)
    TextView emailText;
    @ViewInject(R.id.item_agree_button)
    RelativeLayout agreeButton;
    @ViewInject(R.id.item_reject_button)
    RelativeLayout rejectButton;
}
