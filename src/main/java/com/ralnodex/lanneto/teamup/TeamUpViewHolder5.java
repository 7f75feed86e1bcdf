/*
 * Holds the child views of one item_teamup5 row. TeamUpAdapter5 fills each annotated field through
 * xUtils injection from the matching layout id, and stores the holder as the row's tag so that a
 * recycled row skips the view lookups. photo1 to photo5 show up to five team-up pictures and are
 * hidden when a team-up has fewer.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class TeamUpViewHolder5 {
    @ViewInject(R.id.teamup_avatar) @SuppressLint("SimpleDateFormat")
    ImageView avatar;
    @ViewInject(R.id.teamup_nickname)
    TextView nickname;
    @ViewInject(R.id.teamup_tv_destinationName)
    TextView destinationName;
    @ViewInject(R.id.teamup_sex_icon) 
    ImageView sexIcon;
    @ViewInject(R.id.teamup_age_label)
    TextView ageLabel;
    @ViewInject(R.id.teamup_level_pic)
    ImageView levelPic;
    /**
     * Despite its layout id, this view shows the team-up's title.
     */
    @ViewInject(R.id.teamup_tv_state_type)
    TextView title;
    @ViewInject(R.id.teamup_que_detail) 
    TextView desc;
    @ViewInject(R.id.teamup_time)
    TextView startTime;
    @ViewInject(R.id.teamup_applycount) 
    TextView applyCount;
    @ViewInject(R.id.teamup_days)
    TextView days;
    @ViewInject(R.id.teamup_replycount) 
    TextView replyCount;
    @ViewInject(R.id.teamup_photo1)
    RoundAngleImageView photo1;
    @ViewInject(R.id.teamup_photo2) 
    RoundAngleImageView photo2;
    @ViewInject(R.id.teamup_photo3) 
    RoundAngleImageView photo3;
    @ViewInject(R.id.teamup_photo4) 
    RoundAngleImageView photo4;
    @ViewInject(R.id.teamup_photo5) 
    RoundAngleImageView photo5;
    @ViewInject(R.id.teamup_from_address)
    TextView fromAddress;
    /**
     * The adapter sets this to a relative age such as seconds, minutes or hours, or to the
     * creation date once a day has passed.
     */
    @ViewInject(R.id.teamup_from_time_ago) 
    TextView timeAgo;
    
    /**
     * departDays and departText together show the departure countdown. The adapter sets both on
     * every path, including blank text on a parse failure.
     */
    @ViewInject(R.id.teamup_depart_days) 
    TextView departDays;
    @ViewInject(R.id.teamup_depart_text) 
    TextView departText;
    final NewestTeamUpFragment owner;

    public TeamUpViewHolder5(NewestTeamUpFragment owner2) {
		this.owner = owner2;
	}
    
}
