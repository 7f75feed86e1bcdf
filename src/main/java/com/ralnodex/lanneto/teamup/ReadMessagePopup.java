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
public class ReadMessagePopup extends PopupWindow {

	final ReadMessageFragment fragment;

	private View popupView;

	@SuppressWarnings("deprecation")
	public ReadMessagePopup(ReadMessageFragment  fragment, Activity context) {
		super(context);
		this.fragment = fragment;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.popup_vip_message_list_read, null);

		TextView labelCancelView = (TextView) popupView
				.findViewById(R.id.label_popup_cancel);
		TextView labelSubmitView = (TextView) popupView
				.findViewById(R.id.label_popup_mark_all);
		labelCancelView.setOnClickListener(new ReadPopupDismissListener(this));
		labelSubmitView.setOnClickListener(new ReadMarkAllClickListener(this));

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
