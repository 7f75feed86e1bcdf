package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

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
	@ViewInject(2131296566)
	ImageView picture;
	
	//景点名
	@ViewInject(2131296569)
	TextView spotName;
	
	//录音时长
	@ViewInject(2131296568)
	TextView soundDuration;
	
	//感受
	@ViewInject(2131296567)
	TextView feelingDesc;
	
	//拍摄时间
	@ViewInject(2131296570)
	TextView shootTime;

	//删除
	@ViewInject(2131296571)
	LinearLayout deleteLayout;
	
	//当天的日期和天数  "DayX"
	@ViewInject(2131296563)
	LinearLayout dayLayout;

	/**
	 * group
	 */
	@ViewInject(2131297635)
	LinearLayout groupLayout;
	@ViewInject(2131297637)
	TextView groupTitle;
	@ViewInject(2131297638)
	TextView groupDate;
	@ViewInject(2131297639)
	TextView groupSpotName;
	@ViewInject(2131297640)
	LinearLayout groupFooter;

	/**
	 *divider
	 */
	@ViewInject(2131296572)
	View divider;

	@ViewInject(2131296564)
	TextView dayText;
	@ViewInject(2131296565)
	TextView timeText;

}
