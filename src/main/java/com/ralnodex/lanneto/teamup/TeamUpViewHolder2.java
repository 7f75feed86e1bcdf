/*
 * Holds the views of one team-up row so the adapter can bind a row without looking its views up
 * again. TeamUpAdapter2 creates one holder for each inflated row. It fills the annotated fields
 * through xUtils ViewUtils.inject, which looks each ID up in the row layout, and stores the holder
 * in the row's tag for reuse.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * The five picture fields are filled in order: for n pictures the adapter shows pic1 to picn and
 * hides the rest, so they must stay in this order.
 */
public class TeamUpViewHolder2 {


    final TeamUpFragment fragment;
    public TeamUpViewHolder2(TeamUpFragment fragment) {
        this.fragment = fragment;
    }


    // 发布者信息
    // 头像
    @ViewInject(R.id.id_avatar)
    CircularImage avatar;
    // 昵称
    @ViewInject(R.id.id_nickname)
    TextView nickname;
    // 男/女图标
    @ViewInject(R.id.id_sex_icon)
    ImageView sexIcon;
    // 年龄标签
    @ViewInject(R.id.id_age_label)
    TextView ageLabel;
    // 等级图标
    @ViewInject(R.id.id_level_icon)
    ImageView levelIcon;
    // 申请的状态图标
    @ViewInject(R.id.id_apply_status_icon)
    ImageView applyStatusIcon;
    // 出发时间和目的地
    // 出发日期
    @ViewInject(R.id.id_start_date)
    TextView startDate;

    // 出发起止天数
    @ViewInject(R.id.id_day_count)
    TextView dayCount;
    // /目的地
    @ViewInject(R.id.id_destination_label)
    TextView destinationLabel;
    // 出发地
    @ViewInject(R.id.id_from_address)
    TextView fromAddress;

    // 标题
    @ViewInject(R.id.id_title)
    TextView titleText;
    // 描述
    @ViewInject(R.id.id_desc)
    TextView descText;
    // 图片们
    // 第1张图片
    @ViewInject(R.id.id_teamup_pic1)
    RoundAngleImageView pic1;
    // 第2张图片
    @ViewInject(R.id.id_teamup_pic2)
    RoundAngleImageView pic2;
    // 第3张图片
    @ViewInject(R.id.id_teamup_pic3)
    RoundAngleImageView pic3;
    // 第4张图片
    @ViewInject(R.id.id_teamup_pic4)
    RoundAngleImageView pic4;
    // 第5张图片
    @ViewInject(R.id.id_teamup_pic5)
    RoundAngleImageView pic5;
    // 申请人数
    @ViewInject(R.id.id_apply_count)
    TextView applyCount;
    // 回复数量
    @ViewInject(R.id.id_reply_count)
    TextView replyCount;
    // 多久前发布
    @ViewInject(R.id.id_time_ago)
    TextView timeAgo;
    // 倒计时
    // 几天
    @ViewInject(R.id.id_days_left_number)
    TextView daysLeftNumber;
    // 后出发
    @ViewInject(R.id.id_days_left_label)
    TextView daysLeftLabel;
}
