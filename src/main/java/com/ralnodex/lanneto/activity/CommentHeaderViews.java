package com.ralnodex.lanneto.activity;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CommentHeaderViews {

	/**
	 * Fields are filled by xUtils view injection using raw resource ids, so each id must match a
	 * view in the layout this header is bound to.
	 */
	@ViewInject(2131297222)
	CircularImage avatar;
	@ViewInject(2131297224)
	TextView phoneText;
	@ViewInject(2131297223)
	TextView nameText;
	@ViewInject(2131297225)
	TextView timeText;
	@ViewInject(2131297229)
	TextView addressText;
	@ViewInject(2131297226)
	RatingBar tasteRating;
	@ViewInject(2131297230)
	RatingBar environmentRating;
	@ViewInject(2131297228)
	RatingBar serviceRating;
	@ViewInject(2131297227)
	TextView distanceText;
	@ViewInject(2131297232)
	RatingBar priceRating;
	@ViewInject(2131297231)
	TextView priceText;
	@ViewInject(2131297233)
	TextView tagText;
	@ViewInject(2131297234)
	GridView photoGrid;
	@ViewInject(2131297235)
	TextView commentCountText;
	final PlanAdapter adapter;

	public CommentHeaderViews(PlanAdapter planAdapter) {
		adapter = planAdapter;
	}

}
