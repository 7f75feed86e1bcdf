/*
 * Holds the views of one yue_ban_item row so that TeamUpAdapter3 can bind an item without looking
 * its views up again. The adapter creates one holder per newly inflated row, fills each
 * @ViewInject field through ViewUtils.inject and stores the holder as the row's tag for reuse.
 * Each ID must name a view in that layout whose type matches the declared field type.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class TeamUpViewHolder3 {
	//头像
	@ViewInject(R.id.user_icon_iv)
	CircularImage avatar;
	//等级图标
	@ViewInject(R.id.level_iv)
	ImageView levelIcon;
	//昵称
	@ViewInject(R.id.nick)
	TextView nick;
	//性别图标
	@ViewInject(R.id.sex_icon)
	ImageView sexIcon;
	//年龄标签
	@ViewInject(R.id.age_label)
	TextView ageLabel;
	
	//出发地
	@ViewInject(R.id.start_address_tv)
	TextView fromCity;				
	
	//目的地
	@ViewInject(R.id.yueban_where_value_tv)
	TextView destinationName;
	//天数
	@ViewInject(R.id.yueban_time_value_tv)
	TextView days;
	
	//出发时间
	@ViewInject(R.id.yueban_time_tv)
	TextView dateText;
	//标题
	@ViewInject(R.id.title)
	TextView title;
	//文字描述
	@ViewInject(R.id.intro)
	TextView desc;
	
	//第一张照片
	@ViewInject(R.id.first_photo)
	RoundAngleImageView firstPhoto;
	//第二张照片
	@ViewInject(R.id.second_photo)
	RoundAngleImageView secondPhoto;
	//第三张照片
	@ViewInject(R.id.third_photo)
	RoundAngleImageView thirdPhoto;
	//第四张照片
	@ViewInject(R.id.fourth_photo)
	RoundAngleImageView fourthPhoto;
	//第五张照片
	@ViewInject(R.id.fifth_photo)
	RoundAngleImageView fifthPhoto;
	
	/*报名人数*/
	@ViewInject(R.id.bao_ming_ren_count)
	TextView applyCount;
	/*评论数量*/
	@ViewInject(R.id.total_comment)
	TextView replyCount;	
	/*回复的时间*/
	@ViewInject(R.id.replay_time_tv)
	TextView replyTime;	
	/*我的回复*/
	@ViewInject(R.id.user_replay)
	TextView replyContent;	
	/*发表的时间*/
	@ViewInject(R.id.days_publish)
	TextView publishTime;	
	/*出发剩余时间*/
	@ViewInject(R.id.yueban_leftday_tv)
	TextView daysLeftValue;	
	/*出发剩余时间余下部分*/
	@ViewInject(R.id.yueban_chufa_tv)
	TextView daysLeftSuffix;	

	
	final TeamUpListFragment2 fragment;
	
	/**
	 * Called once for each newly inflated row in TeamUpAdapter3.getView, before injection fills
	 * the view fields.
	 */
	public TeamUpViewHolder3(TeamUpListFragment2 fragment) {
		this.fragment = fragment;
	}	
}
