/*
 * Drop-down menu popup for the integral screen. The constructor inflates R.layout.popup_menu and
 * gives its four rows (collect, order, service, comments) to listeners; each listener launches
 * another screen and finishes the integral activity. It then sizes the window to its content, sets
 * a transparent background and uses the PopDownMenu animation. The activity field is
 * package-visible so those listeners can read menu.activity. The caller decides where to show the
 * popup.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralnodex.lanneto.R;

public class MoreMenuPopup extends PopupWindow
{
	private View contentView;
	final ShoppingVipIntegralActivity activity;

	public MoreMenuPopup(ShoppingVipIntegralActivity activity, Activity context)
	{
		// The window and inflater come from context, while activity is the screen the row
		// listeners start from and finish.
		super(context);
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_menu, null);

		RelativeLayout collectItem = (RelativeLayout) contentView.findViewById(R.id.rlayout_collect_id);
		RelativeLayout orderItem = (RelativeLayout) contentView.findViewById(R.id.menu_order);
		RelativeLayout serviceItem = (RelativeLayout) contentView.findViewById(R.id.service_item_07a1);
		RelativeLayout commentsItem = (RelativeLayout) contentView.findViewById(R.id.commt_list_layout);
		collectItem.setOnClickListener(new CollectMoreClickListener(this));
		orderItem.setOnClickListener(new OrderMoreClickListener(this));
		serviceItem.setOnClickListener(new ServiceMoreClickListener(this));
		// Because the popup is focusable and has a background, even a transparent one, a tap
		// outside it closes it without drawing anything behind the rows.
		commentsItem.setOnClickListener(new CommentsMoreClickListener(this));

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		this.setAnimationStyle(R.style.AppBaseTheme);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopDownMenu);
	}
}
