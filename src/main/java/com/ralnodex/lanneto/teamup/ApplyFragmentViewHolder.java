/*
 * Caches the widgets of one apply row for a TeamUpApplyFragment. ViewUtils.inject fills each
 * @ViewInject field from an inflated view by its resource ID, and every field stays null until
 * that call.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Holds the same row views as ApplyViewHolder, except the agree and reject controls.
 */
class ApplyFragmentViewHolder {
	final TeamUpApplyFragment owner;

	ApplyFragmentViewHolder(
			final TeamUpApplyFragment teamUpApplyFragment) {
		owner = teamUpApplyFragment;
	}

	@ViewInject(R.id.team_up_apply_avatar_view)
	ImageView avatarImage;
	@ViewInject(R.id.team_up_apply_level_view)
	ImageView levelImage;
	@ViewInject(R.id.team_up_apply_name_view)
	TextView nickNameText;
	@ViewInject(R.id.team_up_apply_sex_view)
	ImageView sexIcon;
	@ViewInject(R.id.team_up_apply_age_view)
	TextView ageText;
	@ViewInject(R.id.team_up_apply_time_view)
	TextView applyTimeText;
	@ViewInject(R.id.team_up_apply_action_status_icon)
	ImageView statusIcon;
	@ViewInject(R.id.team_up_apply_action_layout)
	LinearLayout actionLayout;

	/**
	 * Each contact type pairs a text view with its wrapping layout, so the whole entry can be
	 * hidden rather than only its text cleared.
	 */
	@ViewInject(R.id.team_up_apply_mobile_view)
	TextView mobileText;
	@ViewInject(R.id.team_up_apply_mobile_layout)
	LinearLayout mobileLayout;
	@ViewInject(R.id.team_up_apply_wx_view)
	TextView wxText;
	@ViewInject(R.id.team_up_apply_wx_layout)
	LinearLayout wxLayout;
	@ViewInject(R.id.team_up_apply_qq_view)
	TextView qqText;
	@ViewInject(R.id.team_up_apply_qq_layout)
	LinearLayout qqLayout;
	@ViewInject(R.id.team_up_apply_email_view)
	TextView emailText;
	@ViewInject(R.id.team_up_apply_email_layout)
	LinearLayout emailLayout;
}
