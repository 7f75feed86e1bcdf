/*
 * Holds the views of one comment row for CommentAdapter3, bound through the same view ids
 * PlanViewHolder4 uses. The annotated fields are package-visible and stay null until
 * ViewUtils.inject runs with this holder and an inflated row, as PlanListAdapter4 does for its own
 * holder; the adapter passed in is kept in outer.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;

public class HotelViewHolder {

	@ViewInject(R.id.food_comment_list_item_face_image)
	CircularImage avatar;
	@ViewInject(R.id.food_comment_list_item_name_text)
	TextView nickText;
	@ViewInject(R.id.food_comment_list_item_date_text)
	TextView dateText;
	@ViewInject(R.id.food_comment_list_item_overall_rating)
	RatingBar overallRating;

	@ViewInject(R.id.food_comment_list_item_rating_one)
	RatingBar ratingOne;
	@ViewInject(R.id.food_comment_list_item_rating_two)
	RatingBar ratingTwo;

	@ViewInject(R.id.food_comment_list_item_rating_three)
	RatingBar ratingThree;
	
	@ViewInject(R.id.food_comment_list_item_rating_four)
	RatingBar ratingFour;
	
	@ViewInject(R.id.food_comment_list_item_text)
	TextView contentText;
	@ViewInject(R.id.good_food_comment_photo_grid)
	GridView picGrid;

	@ViewInject(R.id.food_comment_report)
	TextView reportText;

	final CommentAdapter3 outer;
	
	public HotelViewHolder(CommentAdapter3 outer) {
		super();
		this.outer = outer;
	}

}
