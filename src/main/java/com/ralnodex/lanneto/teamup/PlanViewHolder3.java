/*
 * Holds the views of one plan-review row. xUtils ViewUtils.inject fills each @ViewInject field
 * from the inflated row by its resource ID, and PlanListAdapter3 keeps the holder in the row's tag
 * for reuse.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PlanViewHolder3 {
	/**
	 * Adapter that created this holder.
	 */
	final PlanListAdapter3 owner;

	public PlanViewHolder3(PlanListAdapter3 planAdapter) {
		this.owner = planAdapter;
	}

	@ViewInject(R.id.priase_item_head_iv)
	CircularImage avatar;
	@ViewInject(R.id.priase_item_name_tv)
	TextView nickText;
	@ViewInject(R.id.priase_item_date_tv)
	TextView dateText;
	@ViewInject(R.id.priase_item_fullratingbar)
	RatingBar fullRating;
	@ViewInject(R.id.friase_detail_ratingbar1)
	RatingBar detailRating1;
	@ViewInject(R.id.friase_detail_ratingbar2)
	RatingBar detailRating2;
	@ViewInject(R.id.friase_detail_ratingbar3)
	RatingBar detailRating3;
	@ViewInject(R.id.friase_content_text)
	TextView contentText;
	/**
	 * Grid of the plan's thumbnail pictures, hidden by the adapter when the plan has none.
	 */
	@ViewInject(R.id.friase_photo_grid_view)
	GridView picGrid;
	@ViewInject(R.id.report_btn)
	TextView reportButton;
}
