/*
 * Holds the views of one team-up list row. ViewUtils.inject fills each @ViewInject field from the
 * inflated row by its id, and the adapter keeps the holder in the row's tag so recycled rows skip
 * the lookups.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class TeamUpViewHolder {
    final TeamUpListFragment owner;

    public TeamUpViewHolder(TeamUpListFragment fragment) {
	super();
	owner = fragment;
    }

    @SuppressLint("SimpleDateFormat")
    @ViewInject(R.id.avatar)
    ImageView avatar;

    @ViewInject(R.id.nickname)
    TextView nickname;

    @ViewInject(R.id.destination_name)
    TextView destinationName;

    @ViewInject(R.id.sex_icon)
    ImageView sexIcon;
    
    @ViewInject(R.id.age_label)
    TextView ageLabel;

    @ViewInject(R.id.level_icon)
    ImageView levelIcon;

    @ViewInject(R.id.trans_title)
    TextView title;

    @ViewInject(R.id.trans_description)
    TextView description;
    
    @ViewInject(R.id.start_date)
    TextView startDate;

    @ViewInject(R.id.apply_count)
    TextView applyCount;
    
    @ViewInject(R.id.day_count)
    TextView dayCount;

    @ViewInject(R.id.reply_count)
    TextView replyCount;

    /**
     * The five picture slots are filled in order, one per team-up picture, and the adapter hides
     * any slots beyond the picture count.
     */
    @ViewInject(R.id.first_picture)
    RoundAngleImageView firstPhoto;

    @ViewInject(R.id.second_picture)
    RoundAngleImageView secondPhoto;

    @ViewInject(R.id.third_picture)
    RoundAngleImageView thirdPhoto;

    @ViewInject(R.id.fourth_picture)
    RoundAngleImageView fourthPhoto;

    @ViewInject(R.id.fifth_picture)
    RoundAngleImageView fifthPhoto;

    @ViewInject(R.id.from_address)
    TextView fromAddress;

    @ViewInject(R.id.created_ago)
    TextView createdAgo;

    /**
     * daysLeft and departureHint together form a single departure phrase, with the count and the
     * wording in separate views.
     */
    @ViewInject(R.id.day_count2)
    TextView daysLeft;
    
    @ViewInject(R.id.departure_hint)
    TextView departureHint;

}
