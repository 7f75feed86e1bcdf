package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralnodex.lanneto.R;

/**
 * Holder shared by travel rows and group rows; each layout uses only its own subset of fields.
 */
class ViewHolder3 {	//每一项的文字图片显示
	
	public ViewHolder3(View rootView){
		this.rootView = rootView;
		// Fills each @ViewInject field from rootView using its id.
		ViewUtils.inject(this,rootView);  //inject the view
		// The tag lets adapters get this holder back from a recycled convertView.
		rootView.setTag(this);
	}
	
	View rootView;
	/**
	 *图片
	 */
	@ViewInject(R.id.picture_0136)
	ImageView picture;
	
	//景点名
	@ViewInject(R.id.spot_name_0139)
	TextView spotName;
	
	//录音时长
	@ViewInject(R.id.sound_duration_0138)
	TextView soundDuration;
	
	//感受
	@ViewInject(R.id.feeling_desc_0137)
	TextView feelingDesc;
	
	//拍摄时间
	@ViewInject(R.id.shoot_time_013a)
	TextView shootTime;

	//删除
	@ViewInject(R.id.delete_layout_013b)
	LinearLayout deleteLayout;
	
	//当天的日期和天数  "DayX"
	@ViewInject(R.id.day_layout_0133)
	LinearLayout dayLayout;

	/**
	 * group
	 */
	@ViewInject(R.id.group_layout_0563)
	LinearLayout groupLayout;
	@ViewInject(R.id.group_title_0565)
	TextView groupTitle;
	@ViewInject(R.id.group_date_0566)
	TextView groupDate;
	@ViewInject(R.id.group_spot_name_0567)
	TextView groupSpotName;
	@ViewInject(R.id.group_footer_0568)
	LinearLayout groupFooter;

	/**
	 *divider
	 */
	@ViewInject(R.id.divider_013c)
	View divider;

	@ViewInject(R.id.day_text_0134)
	TextView dayText;
	@ViewInject(R.id.time_text_0135)
	TextView timeText;

}
