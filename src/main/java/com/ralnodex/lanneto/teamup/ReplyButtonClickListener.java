/*
 * Handles a tap on a row's reply control. With no network it only shows a toast. With a stored
 * session key it opens a reply popup at the bottom of the screen, whose submit button gets a
 * ReplySubmitClickListener for the same row position. Without a key it opens the login screen. The
 * session key and the popup are kept on the adapter so the submit path can reach both.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ReplyButtonClickListener implements OnClickListener {
	final AskListAdapter4 owner;
	private final int position;
	
	ReplyButtonClickListener(AskListAdapter4 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(owner.owner.getActivity())) {
			Toast.makeText(owner.owner.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		// The key is re-read on every tap, so a login finished since the last tap takes effect at
		// once. Null and empty both count as logged out.
		owner.sessionKey = AppPreferences.getString(owner.owner.getActivity(), "mSessionKey");
		if (owner.sessionKey!=null && !owner.sessionKey.equals("")) {
			
			// 获取回复的内容，并且发送到后台服务器
			View popupView = View.inflate(owner.owner.getActivity(), R.layout.wenda_reply_popup, null);
			EditText commentInput = (EditText) popupView.findViewById(R.id.replyEditText);
			RelativeLayout submitButton = (RelativeLayout) popupView.findViewById(R.id.replyPostButton);
			submitButton.setOnClickListener(new ReplySubmitClickListener(this, commentInput, position));
			
			owner.replyPopup = new PopupWindow(popupView, 
			         ViewGroup.LayoutParams.MATCH_PARENT, 
			         ViewGroup.LayoutParams.WRAP_CONTENT);
			// Being focusable lets the reply field take keyboard input, and the transparent
			// background together with outside touch lets a tap outside the popup close it.
			owner.replyPopup.setFocusable(true);
			owner.replyPopup.setOutsideTouchable(true);
			owner.replyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			owner.replyPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
			// The popup asks for the input method and resizes with it, so the keyboard opens for
			// the reply field without covering the popup.
			owner.replyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			owner.replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			owner.replyPopup.showAtLocation(owner.owner.listView, 
					Gravity.BOTTOM, 0, 
					0
					);
			
		} else {
			Toast.makeText(owner.owner.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
			// 跳转到登录页面
			Intent intent = new Intent(owner.owner.getActivity(), LoginActivity.class);
			// 友盟统计登录事件
			MobclickAgent.onEvent(owner.owner.getActivity(), "LoginViewController");
			owner.owner.startActivity(intent);
		}
			
	}
}
