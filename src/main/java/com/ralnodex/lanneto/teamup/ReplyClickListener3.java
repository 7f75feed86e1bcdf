/*
 * Handles a tap on a row's reply area. Without a network connection it only shows a toast. With no
 * session key it shows a toast, logs an analytics event and opens LoginActivity. Otherwise it
 * builds a bottom popup whose submit button gets a ReplySubmitListener2 for the same row, and
 * stores the popup and session key on the adapter so the submit and post steps can reach them.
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

class ReplyClickListener3 implements View.OnClickListener {
	final AskListAdapter5 adapter;

	ReplyClickListener3(AskListAdapter5 searchResultAdapter, int index) {
		adapter = searchResultAdapter;
		position = index;
	}

	/**
	 * The row index at bind time, later used to pick the ask from fragment.asks.
	 */
	private final int position;

	@Override
	public void onClick(View v) {
		boolean networkAvailable = NetworkUtils
				.isNetworkAvailable(adapter.fragment.getActivity());
		if (!networkAvailable) {
			Toast.makeText(adapter.fragment.getActivity(),
					"当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			// The key is read again on every tap, so a login completed in between takes effect on
			// the next tap.
			adapter.sessionKey = AppPreferences.getString(adapter.fragment.getActivity(),
					"mSessionKey");
			// Both a missing key and an empty key count as logged out.
			if (adapter.sessionKey == null || adapter.sessionKey.equals("")) {
				Toast.makeText(adapter.fragment.getActivity(), "请先登录",
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(adapter.fragment.getActivity(),
						LoginActivity.class);
				MobclickAgent.onEvent(adapter.fragment.getActivity(),
						"LoginViewController");
				adapter.fragment.startActivity(intent);
			} else {
				View inflate0 = View.inflate(adapter.fragment.getActivity(),
						R.layout.teamup_reply_content, null);
				final EditText replyInput = (EditText) inflate0
						.findViewById(R.id.reply_input);
				RelativeLayout submit = (RelativeLayout) inflate0
						.findViewById(R.id.submit_layout);
				submit.setOnClickListener(new ReplySubmitListener2(this,
						replyInput, position));
				// A new popup is built on each tap and replaces the adapter's previous one.
				adapter.replyPopup = new PopupWindow(inflate0, LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				// Focusable, so the text field receives keyboard input; outside touches together
				// with the transparent background let a tap outside close the popup.
				adapter.replyPopup.setFocusable(true);
				adapter.replyPopup.setOutsideTouchable(true);
				adapter.replyPopup.setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));
				adapter.replyPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
				// The popup asks for the soft keyboard and resizes with it, so the input stays
				// above the keyboard.
				adapter.replyPopup
						.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
				adapter.replyPopup
						.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				// Anchored to the list view's window and placed at the bottom of the screen.
				adapter.replyPopup.showAtLocation(adapter.fragment.listView, Gravity.BOTTOM, 0, 0);
			}
		}
	}
}
