/*
 * Holds the views of one plan review row. xUtils ViewUtils.inject fills each field from the row
 * layout by the id in its annotation, and PlanAdapter stores the holder as the row's tag so a
 * recycled row skips the lookups.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PlanViewHolder2 {

	@ViewInject(R.id.photo)
	CircularImage avatar;

	@ViewInject(R.id.user_nickname)
	TextView nickView;

	@ViewInject(R.id.date_textView)
	TextView dateView;

	@ViewInject(R.id.ratingBarAll)
	RatingBar fullRating;

	@ViewInject(R.id.ratingOne)
	RatingBar ratingOne;

	@ViewInject(R.id.ratingTwo)
	RatingBar ratingTwo;

	@ViewInject(R.id.ratingThree)
	RatingBar ratingThree;

	@ViewInject(R.id.planContext)
	TextView contentView;

	@ViewInject(R.id.img_grid)
	GridView picGrid;

	@ViewInject(R.id.tv_report)
	TextView reportView;

	public PlanViewHolder2(PlanAdapter adapter2) {
		this.adapter = adapter2;
	}

	final PlanAdapter adapter;
}
