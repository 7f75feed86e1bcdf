/*
 * Holds the views of one team-up row. xUtils view injection fills each field from the view ID in
 * its annotation, and the constructor supplies the activity.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

class YueBanViewHolder {
    @ViewInject(R.id.avatarView)
    ImageView avatarView;

    @ViewInject(R.id.sex_bg)
    ImageView sexBgView;

    @ViewInject(R.id.tv_nick)
    TextView nickView;

    @ViewInject(R.id.date)
    TextView dateView;

    @ViewInject(R.id.time)
    TextView timeView;

    /**
     * levelView is bound to the district ID, not a level ID.
     */
    @ViewInject(R.id.district)
    TextView levelView;

    @ViewInject(R.id.status_level)
    ImageView levelImageView;

    @ViewInject(R.id.title)
    TextView titleView;

    @ViewInject(R.id.desc)
    TextView descView;
final YueBanXiangQingActivity activity;
	YueBanViewHolder(YueBanXiangQingActivity activity) {
		this.activity = activity;
	}

}
