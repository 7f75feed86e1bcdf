/*
 * Holds the views of one comment row, filled by ViewUtils.inject from the annotated IDs when
 * CommentAdapter2 inflates a row, and kept in the row's tag for reuse.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 评论列表展示
 */
public class CommentViewHolder2 {
	/** 头像 */
	@ViewInject(R.id.scenery_avatar)
	CircularImage avatar;
	/** 昵称 */
	@ViewInject(R.id.scenery_nick)
	TextView nickText;
	/** 时间 */
	@ViewInject(R.id.scenery_time)
	TextView timeText;
	/** 整体评分星级评定 */
	@ViewInject(R.id.scenery_overall_rating)
	RatingBar overallRating;
	/**
	 * Three sub-rating bars, set from the digits of the plan's detailsValue, or to 0 when it is
	 * empty.
	 */
	@ViewInject(R.id.scenery_rating1)
	RatingBar ratingOne;
	@ViewInject(R.id.scenery_rating2)
	RatingBar ratingTwo;
	@ViewInject(R.id.scenery_rating3)
	RatingBar ratingThree;
	/** 评论内容 */
	@ViewInject(R.id.scenery_content)
	TextView contentText;
	/** 图片评论 */
	@ViewInject(R.id.plan_comment_pic_grid)
	GridView picGrid;
	/** 举报 */
	@ViewInject(R.id.plan_comment_report)
	TextView reportText;

	/**
	 * The adapter that created this holder; the holder does not read it itself.
	 */
	final CommentAdapter2 adapter;
	public CommentViewHolder2(CommentAdapter2 adapter) {
		this.adapter = adapter;
	}
}
