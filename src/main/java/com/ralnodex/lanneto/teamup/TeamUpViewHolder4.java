/*
 * Holds the views of one row of my team-up list. xUtils ViewUtils.inject fills each annotated
 * field from the matching id in the row layout. TeamUpAdapter4 keeps one holder per row as the
 * view's tag, so reused rows skip the view lookups.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class TeamUpViewHolder4 {
	@ViewInject(R.id.yueban_list_item_address)
	TextView addressView;
	@ViewInject(R.id.yueban_list_item_destination)
	TextView destinationView;
	@ViewInject(R.id.yueban_list_item_days)
	TextView daysView;
	@ViewInject(R.id.yueban_list_item_time)
	TextView timeView;
	@ViewInject(R.id.yueban_list_item_title)
	TextView titleView;
	@ViewInject(R.id.yueban_list_item_desc)
	TextView descView;
	@ViewInject(R.id.yueban_list_item_approved)
	TextView applysView;
	/**
	 * The adapter writes the applicant count into applysView and the reply count here.
	 */
	@ViewInject(R.id.yueban_list_item_replys)
	TextView replysView;
	@ViewInject(R.id.yueban_myyueban_listview_item_edit)
	ImageView editView;
	@ViewInject(R.id.yueban_myyueban_listview_item_delete)
	ImageView deleteView;
	/**
	 * Made visible by the adapter only when both the applicant and reply counts are zero.
	 */
	@ViewInject(R.id.yueban_list_item_no_stats_layout)
	RelativeLayout noStatsLayout;
	
	final MyTeamUpFragment fragment;
	public TeamUpViewHolder4(MyTeamUpFragment myTeamUpFragment) {
		this.fragment = myTeamUpFragment;
	}
}
