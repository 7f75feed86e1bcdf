/*
 * Popup for the welcome screen that offers an update when a newer version is found. It inflates
 * its own layout, sets a fixed title and message, and wires the cancel and confirm buttons to
 * listeners. Both listeners reach the welcome activity through this popup's welcomeActivity field.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

/**
 * 版本更新弹窗
 * 
 * 当检测到新版本可用时显示，提供更新确认选项
 * 
 */
public class VersionUpdatePopup extends PopupWindow {
	
	/** 弹窗视图 */
	private View popupView;
	
	/** 所属的欢迎页面 */
	final WelcomeActivity welcomeActivity;

	/**
	 * 创建版本更新弹窗
	 * 
	 * @param activity 欢迎页面
	 * @param context 上下文环境
	 */
	public VersionUpdatePopup(WelcomeActivity activity, Activity context) {
		// The Activity argument supplies the popup's context and layout inflater. The
		// WelcomeActivity argument is the one kept for the listeners.
		super(context);

		this.welcomeActivity = activity;
		
		// 加载弹窗布局
		this.popupView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupdialog_vresionupdate, null);

		// 获取弹窗中的UI组件
		TextView confirmButton = (TextView) popupView.findViewById(R.id.item_confirm);
		// The IDs must exist in popupdialog_vresionupdate, or the casts get null and the setText
		// and listener calls below throw.
		TextView cancelButton = (TextView) popupView.findViewById(R.id.item_cancel);

		TextView title = (TextView) popupView.findViewById(R.id.alert_title);
		TextView message = (TextView) popupView.findViewById(R.id.alert_message);

		// 设置标题和消息
		title.setText("版本更新");
		// The title and message are fixed in code, so the layout's own texts are always replaced.
		message.setText("是否更新到最新版本");

		// 设置取消按钮点击事件
		cancelButton.setOnClickListener(new VersionUpdateCancelListener(this));

		// 设置确认按钮点击事件
		confirmButton.setOnClickListener(new VersionUpdateConfirmListener(this));

		// 设置弹窗属性
		this.setContentView(popupView);
		// Both sizes wrap the content, so the popup is as big as its inflated layout.
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setAnimationStyle(R.style.AnimBottomIn);
		// A transparent background keeps the window's own background out of sight, so only the
		// layout's own drawing shows.
		this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// This second call sets the animation style that takes effect, after the AnimBottomIn
		// style set above.
		this.setAnimationStyle(android.R.style.Animation_InputMethod);
	}
}
