/*
 * Handles a tap on a row's reply area. Without a network it shows a toast, and without a stored
 * session key it opens LoginActivity. Otherwise it shows a bottom popup with a reply field whose
 * submit tap goes to ReplySubmitListener3. The session key and the popup are kept on the adapter
 * for the later submit steps.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ReplyClickListener4 implements View.OnClickListener{
	
	final AnswerListAdapter adapter;
	
	private final int position;


	ReplyClickListener4(AnswerListAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(!NetworkUtils.isNetworkAvailable(adapter.owner.getActivity())){
			Toast.makeText(adapter.owner.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		// Read again on every tap, so a login finished in between is picked up on the next tap.
		adapter.sessionKey = AppPreferences.getString(adapter.owner.getActivity(), "mSessionKey");
		if (adapter.sessionKey == null || adapter.sessionKey.equals("")) {
			Toast.makeText(adapter.owner.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(adapter.owner.getActivity(), LoginActivity.class);
			MobclickAgent.onEvent(adapter.owner.getActivity(), "LoginViewController");
			adapter.owner.startActivity(intent);
		} else {
			// 该处写输入界面
			View inputView = View.inflate(adapter.owner.getActivity(), R.layout.bottom_popupwindow, null);
			final EditText replyText = (EditText) inputView.findViewById(R.id.reply_content);
			Button btnReply = (Button) inputView.findViewById(R.id.reply_but);
			RelativeLayout rl = (RelativeLayout) inputView.findViewById(R.id.eina);

			// Taps on the eina layout submit the reply, with this row's position captured for the
			// ask lookup.
			rl.setOnClickListener(new ReplySubmitListener3(this, replyText, position));
			// Each tap replaces the adapter's popupWindow, so the submit listener dismisses the
			// popup created last.
			adapter.popupWindow = new PopupWindow(inputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE lets the soft keyboard open for
			// the EditText and push the popup up; the transparent background lets outside touches
			// dismiss it.
			adapter.popupWindow.setFocusable(true);
			adapter.popupWindow.setOutsideTouchable(true);
			adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			adapter.popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
			adapter.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			adapter.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// Anchored to listView and placed at the bottom of its window.
			adapter.popupWindow.showAtLocation(adapter.owner.listView, Gravity.BOTTOM, 0, 0);
		}
	}
	
	
}
