/*
 * Builds the popup that lists travel groups over the preview screen. It inflates its own layout
 * and attaches a GroupAdapter only when the activity's groups list exists. Row taps go to
 * GroupItemClickListener and touches on the content go to PopupTouchListener, and both reach data
 * through the activity and contentView fields held here. The window is half the screen width,
 * wraps its content height, takes focus and has a transparent background.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.ralnodex.lanneto.R;

public class GroupPopupWindow extends PopupWindow {
	
	/**
	 * The screen whose groups, previews and list view the adapter and listeners reach through this
	 * field.
	 */
	final TravelsPreviewActivity activity;
	
	/**
	 * Kept as a field so that PopupTouchListener can look up the inner layout's top edge.
	 */
	View contentView;

	/**
	 * The activity supplies the data, while context supplies the inflater and window manager;
	 * SharePopupClickListener passes the same object for both.
	 */
	public GroupPopupWindow(TravelsPreviewActivity activity,Activity context) {
		super(context);
		this.activity = activity;
		// 获取自定义布局的视图
		contentView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_travels_preview, null);

		// 为弹出窗口选择菜单的ListView添加适配器
		ListView group_lv = (ListView) contentView.findViewById(R.id.group_lv_0573);
		if(activity.groups != null) {
			GroupAdapter adapter = new GroupAdapter(this);
			group_lv.setAdapter(adapter);
		}

		// The listener is attached even when no adapter was set, in which case the list has no
		// rows to tap.
		group_lv.setOnItemClickListener(new GroupItemClickListener(this));

		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		// 设置弹出窗口的宽是屏幕宽度的1/2
		setContentView(contentView);
		// For example, a display 1080 px wide gives a popup 540 px wide; integer division drops
		// any odd pixel.
		setWidth(w / 2);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置弹出窗口可获得焦点
		setFocusable(true);
		// 设置动画效果
		setAnimationStyle(R.style.PopupAnimBottom_7f08000b_000b);
		
		// 点击其他地方消失
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x00000000);
		//设置popwin的背景
		setBackgroundDrawable(dw);

		contentView.setOnTouchListener(new PopupTouchListener(this));

	}





}
