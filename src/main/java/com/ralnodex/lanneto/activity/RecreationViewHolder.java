/*
 * Holds a play list row's title, picture count, days, grade and thumbnail views. xUtils ViewInject
 * fills them from the listed resource ids, and the holder also keeps the PlayListAdapter that
 * created it.
 */
package com.ralnodex.lanneto.activity;

import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RecreationViewHolder {

	@ViewInject(R.id.play_title)
	TextView nameText;

	@ViewInject(R.id.pics_count)
	TextView countText;

	@ViewInject(R.id.days)
	TextView durationText;

	@ViewInject(R.id.grades)
	TextView ratingText;

	@ViewInject(R.id.play_thumbnail)
	RoundAngleImageView coverImage;

	final PlayListAdapter owner;

	public RecreationViewHolder(PlayListAdapter adapter) {
		owner = adapter;
	}

}
