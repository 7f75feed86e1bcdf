/*
 * Handles a tap on a row's reply area. Without a network it only shows a toast; without a stored
 * session key it opens LoginActivity and logs a MobclickAgent event. Otherwise it shows the
 * pw_reply popup at the bottom of the list view. The popup and session key are stored on the
 * adapter, where ReplySubmitListener dismisses the popup and ReplySubmitTask sends the key, and
 * the bound row position is passed on so the reply targets that post.
 */
package com.ralnodex.lanneto.teamup;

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
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ReplyClickListener2 implements View.OnClickListener {
	final AskListAdapter3 adapter;
	/**
	 * Row index at bind time, used to pick the ask that receives the reply.
	 */
	private final int position;

	ReplyClickListener2(AskListAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
			Toast.makeText(adapter.fragment.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			adapter.sessionKey = AppPreferences.getString(adapter.fragment.getActivity(),
					"mSessionKey");
			// A null or empty session key counts as logged out.
			if (adapter.sessionKey != null && !adapter.sessionKey.equals("")) {
				// 创建回复发表内容的PopupWindow
				View contentView = View.inflate(adapter.fragment.getActivity(),
						R.layout.pw_reply, null);
				final EditText input = (EditText) contentView
						.findViewById(R.id.comment);
				RelativeLayout sendReply = (RelativeLayout) contentView
						.findViewById(R.id.btn);
				// 发表回复
				sendReply.setOnClickListener(new ReplySubmitListener(this, input, position));
				AskListFragment.dp2px(adapter.fragment.getActivity(), 205);
				// Each tap replaces the stored popup, so only the latest one can be dismissed
				// through the adapter.
				adapter.popupWindow = new PopupWindow(contentView,
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				// Focus lets the EditText receive keyboard input; the background drawable lets
				// outside touches dismiss the popup on older Android versions.
				adapter.popupWindow.setFocusable(true);
				adapter.popupWindow.setOutsideTouchable(true);
				adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				adapter.popupWindow
						.setAnimationStyle(android.R.style.Animation_InputMethod);
				// These two modes keep the popup above the soft keyboard by resizing the window.
				adapter.popupWindow
						.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
				adapter.popupWindow
						.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				adapter.popupWindow.showAtLocation(adapter.fragment.listView,
						Gravity.BOTTOM, 0, 0);
			} else {
				Toast.makeText(adapter.fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
				Intent lIntent = new Intent(adapter.fragment.getActivity(),
						LoginActivity.class);
				MobclickAgent.onEvent(adapter.fragment.getActivity(),
						"LoginViewController");
				adapter.fragment.startActivity(lIntent);
			}
		}
	}
}
