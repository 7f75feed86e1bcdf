/*
 * Holds the header views of a comment entry: avatar, phone, name, time, address, distance, price
 * and tag text, four rating bars, a photo grid and a comment count. The fields are filled by
 * xUtils view injection from their @ViewInject ids and stay null until that injection runs against
 * an inflated layout. The instance also keeps a reference to the PlanAdapter that created it.
 */
package com.ralnodex.lanneto.activity;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralnodex.lanneto.R;

public class CommentHeaderViews {

	/**
	 * Each annotated field is bound by id during injection, so a field's declared type must match
	 * the view found at its id.
	 */
	@ViewInject(R.id.avatar_03c6)
	CircularImage avatar;
	@ViewInject(R.id.phone_text_03c8)
	TextView phoneText;
	@ViewInject(R.id.name_text_03c7)
	TextView nameText;
	@ViewInject(R.id.time_text_03c9)
	TextView timeText;
	@ViewInject(R.id.address_text_03cd)
	TextView addressText;
	@ViewInject(R.id.taste_rating_03ca)
	RatingBar tasteRating;
	@ViewInject(R.id.environment_rating_03ce)
	RatingBar environmentRating;
	@ViewInject(R.id.service_rating_03cc)
	RatingBar serviceRating;
	@ViewInject(R.id.distance_text_03cb)
	TextView distanceText;
	@ViewInject(R.id.price_rating_03d0)
	RatingBar priceRating;
	@ViewInject(R.id.price_text_03cf)
	TextView priceText;
	@ViewInject(R.id.tag_text_03d1)
	TextView tagText;
	@ViewInject(R.id.photo_grid_03d2)
	GridView photoGrid;
	@ViewInject(R.id.comment_count_text_03d3)
	TextView commentCountText;
	/**
	 * Owning adapter, passed in at construction and never reassigned.
	 */
	final PlanAdapter adapter;

	public CommentHeaderViews(PlanAdapter planAdapter) {
		adapter = planAdapter;
	}

}
