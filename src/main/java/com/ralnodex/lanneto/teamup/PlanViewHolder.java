/*
 * Holds the views of one plan row for PlanListAdapter2. getView creates it, and ViewUtils.inject
 * fills each field from the view whose ID its @ViewInject annotation names. The holder is then
 * stored as the row's tag, so recycled rows skip the lookups. The rating fields receive the
 * overall score and the three detail scores.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PlanViewHolder {

	@ViewInject(R.id.tv_organizername_plan)
	TextView nameView;

	@ViewInject(R.id.tv_time_plan)
	TextView timeView;

	@ViewInject(R.id.tv_content_plan)
	TextView contentView;

	@ViewInject(R.id.imageview_plan)
	CircularImage avatar;

	@ViewInject(R.id.gridview_show_plan)
	GridView pictureGrid;

	@ViewInject(R.id.btn_plan_report)
	TextView reportButton;
	
	@ViewInject(R.id.ratingbar_overall_plan)
	RatingBar overallRating;
	
	@ViewInject(R.id.ratingbar_taste_plan)
	RatingBar tasteRating;
	
	@ViewInject(R.id.ratingbar_environment_plan)
	RatingBar environmentRating;
	
	@ViewInject(R.id.ratingbar_service_plan)
	RatingBar serviceRating;

	final PlanListAdapter2 owner;
	public PlanViewHolder(PlanListAdapter2 owner){
		this.owner = owner;
	}
}
