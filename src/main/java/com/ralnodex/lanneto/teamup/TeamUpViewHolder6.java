/*
 * Holds the views of one item_list_teamup row. xUtils ViewUtils.inject finds each view once from
 * the ids in the @ViewInject annotations, and TeamUpListAdapter2 then reuses the holder from the
 * row's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class TeamUpViewHolder6 {
	final TeamUpListFragment3 fragment;

	@ViewInject(R.id.ivTeamUpAvatarTUList)
	@SuppressLint("SimpleDateFormat")
	ImageView avatarImage;
	
	@ViewInject(R.id.ivTeamUpLevelTUList)
	ImageView levelImage;
	
	@ViewInject(R.id.tvTeamUpNickTUList)
	TextView nickText;

	@ViewInject(R.id.ivTeamUpSexTUList)
	ImageView sexIcon;
	
	@ViewInject(R.id.tvTeamUpAgeTUList)
	TextView ageText;
	
	@ViewInject(R.id.tvTeamUpTagTUList)
	TextView tagText;
	
	@ViewInject(R.id.tvTeamUpTitleTUList)
	TextView titleText;

	@ViewInject(R.id.tvTeamUpDaysTUList)
	TextView dayCountText;

	@ViewInject(R.id.tvTeamUpDetailTUList)
	TextView descText;
	
	@ViewInject(R.id.tvTeamUpStartDateTUList)
	TextView startDateText;
	
	@ViewInject(R.id.tvTeamUpApplysCountTUList)
	TextView applyCountText;
	
	@ViewInject(R.id.tvTeamUpReplysCountTUList)
	TextView replyCountText;

	/**
	 * Five fixed picture slots; the adapter fills them in order and hides those beyond the entry's
	 * picture count.
	 */
	@ViewInject(R.id.ivTeamUpPic1TUList)
	RoundAngleImageView picture1;
	
	@ViewInject(R.id.ivTeamUpPic2TUList)
	RoundAngleImageView picture2;
	
	@ViewInject(R.id.ivTeamUpPic3TUList)
	RoundAngleImageView picture3;
	
	@ViewInject(R.id.ivTeamUpPic4TUList)
	RoundAngleImageView picture4;
	
	@ViewInject(R.id.ivTeamUpPic5TUList)
	RoundAngleImageView picture5;
	
	@ViewInject(R.id.tvTeamUpCreateFromTUList)
	TextView fromText;
	
	/**
	 * Shows either a relative creation time or, once the entry is a day old or more, the creation
	 * date.
	 */
	@ViewInject(R.id.tvTeamUpCreateTimeTUList)
	TextView timeAgoText;
	
	/**
	 * Together with departText forms the departure phrase, such as a day count followed by a
	 * departing label.
	 */
	@ViewInject(R.id.tvTeamUpLeftTUList)
	TextView daysLeftText;
	
	@ViewInject(R.id.tvTeamUpDepartTUList)
	TextView departText;
	
	public TeamUpViewHolder6(TeamUpListFragment3 fragment) {
		
		super();
		this.fragment = fragment;
	}	
	
	
}
