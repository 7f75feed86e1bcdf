/*
 * Holds the widgets of one comment row, which ViewUtils.inject fills from the ViewInject
 * annotations after CommentAdapter.getView inflates the row layout. The fields are null until that
 * injection runs, so they are only usable after it.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CommentViewHolder {
	final CommentAdapter adapter;
	
	// 头像
	@ViewInject(R.id.comment_head)
	CircularImage avatar;
	// 昵称
	@ViewInject(R.id.comment_nick)
	TextView nickView;
	// 发布时间
	@ViewInject(R.id.comment_ratingtime)
	TextView timeView;
	// 总体评分
	@ViewInject(R.id.comment_fullRating)
	RatingBar fullRating;
	// 第一项评分
	@ViewInject(R.id.comment_ratingOne)
	RatingBar ratingOne;
	// 第二项评分
	@ViewInject(R.id.comment_ratingTwo)
	RatingBar ratingTwo;
	// 第三项评分
	@ViewInject(R.id.comment_ratingThree)
	RatingBar ratingThree;
	// 评论内容
	@ViewInject(R.id.comment_comment_text)
	TextView contentView;
	// 评论晒的图片
	@ViewInject(R.id.grid_view)
	GridView picGrid;
	// 举报按钮
	@ViewInject(R.id.comment_report2)
	TextView reportView;
	
	public CommentViewHolder(CommentAdapter commentAdapter){
		this.adapter = commentAdapter;
	}
}
