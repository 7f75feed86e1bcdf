package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

/**
 * 消息操作 popup window
 */
public class SystemMessagePopup extends PopupWindow {

	private View popupView;

	final SystemMessageFragment fragment;

	@SuppressWarnings("deprecation")
	public SystemMessagePopup(SystemMessageFragment fragment, Activity context) {
		super(context);
		this.fragment = fragment;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.popup_vip_message_list_system,
				null);

		TextView labelCancelView = (TextView) popupView
				.findViewById(R.id.label_popup_cancel);
		TextView labelSubmitView = (TextView) popupView
				.findViewById(R.id.label_popup_mark_all);
		labelCancelView
				.setOnClickListener(new SystemPopupDismissListener(this));
		labelSubmitView
				.setOnClickListener(new SystemMarkAllClickListener(this));

		setContentView(popupView);
		// 设置弹出窗口的宽和高
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗口可获得焦点
		setFocusable(true);
		this.setAnimationStyle(R.style.PopupAnimation);
		// 设置弹出窗口的背景
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		this.setAnimationStyle(android.R.style.Animation_InputMethod);
	}
}
