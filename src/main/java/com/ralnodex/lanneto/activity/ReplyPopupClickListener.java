/*
 * Opens the follow-up input popup for a reply. Without a saved session key it shows a toast and
 * starts LoginActivity. Otherwise it inflates the popup layout, wires the submit button to
 * SubmitFollowUpClickListener with the input field, and shows a new PopupWindow at the bottom of
 * the list. The window is stored in the activity's replyPopup so FollowUpRunnable can dismiss it
 * after a successful post.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class ReplyPopupClickListener implements View.OnClickListener{
	final AskReplyAdapter host;
	ReplyPopupClickListener(AskReplyAdapter context){
		host = context;
	}
	@Override
	public void onClick(View v) {
		host.host.sessionKey = AppPreferences.getString(host.host.getApplicationContext(),
				"mSessionKey");
		if (host.host.sessionKey == null || host.host.sessionKey.equals("")) {
			Toast.makeText(host.host.getApplicationContext(),
					"请先登录", Toast.LENGTH_SHORT).show();
			// 直接跳转登录页面
			Intent intentLogin = new Intent(host.host.getApplicationContext(),
					LoginActivity.class);
			MobclickAgent.onEvent(host.host.getApplicationContext(), "LoginViewController");
			host.host.startActivity(intentLogin);
			return;
		}
		View popview = View.inflate(host.host.getApplicationContext(),
				R.layout.travels_reply_popup, null);

		final EditText input = (EditText) popview
				.findViewById(R.id.et_ask_other_input);

		// 提交按钮
		RelativeLayout submit = (RelativeLayout) popview
				.findViewById(R.id.ask_other_submit);
		submit.setOnClickListener(new SubmitFollowUpClickListener(this, input));

		WenDaXiangQingYe.dpToPx(host.host, 148.0F);
		host.host.replyPopup = new PopupWindow(popview,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The window must be focusable for its EditText to receive keyboard input. Outside
		// touches, together with a non-null background drawable, let a tap outside close the
		// window.
		host.host.replyPopup.setFocusable(true);
		host.host.replyPopup.setOutsideTouchable(true);
		host.host.replyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		host.host.replyPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
		// 设置键盘动态弹出
		host.host.replyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		host.host.replyPopup
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		host.host.replyPopup.showAtLocation(host.host.listView, Gravity.BOTTOM, 0, 0);
	}
	
}
