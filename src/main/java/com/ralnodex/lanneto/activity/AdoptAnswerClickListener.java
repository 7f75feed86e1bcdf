/*
 * Handles a tap on a reply's adopt control in the question-detail list. A missing or empty saved
 * session key sends the user to LoginActivity. Otherwise the server call goes to
 * AdoptAnswerRunnable on a new thread, and the screen is switched to a loading state at once.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class AdoptAnswerClickListener implements View.OnClickListener {

	final AskReplyAdapter host;
	private final int position;
	AdoptAnswerClickListener(AskReplyAdapter context, int position){
		host = context;
		this.position = position;
	}
	@Override
	public void onClick(View v) {

		// The key is stored on the activity so that AdoptAnswerRunnable can read it from its
		// background thread.
		host.host.sessionKey = AppPreferences.getString(host.host.getApplicationContext(),
				"mSessionKey");
		if (host.host.sessionKey == null || host.host.sessionKey.equals("")) {
			Toast.makeText(host.host.getApplicationContext(), "请先登录",
					Toast.LENGTH_SHORT).show();

			Intent intent = new Intent(host.host.getApplicationContext(),
					LoginActivity.class);
			MobclickAgent.onEvent(host.host.getApplicationContext(), "LoginViewController");
			host.host.startActivity(intent);
			return;
		}

		new Thread(new AdoptAnswerRunnable(this, position)).start();

		Toast.makeText(host.host.getApplicationContext(), "采纳成功。", Toast.LENGTH_SHORT)
				.show();
		// AskReplyAdapter.getView hides the adopt and follow-up controls while isLoading is true,
		// so notifyDataSetChanged redraws every row without them.
		host.host.isLoading = true;
		host.host.replyButton.setVisibility(View.GONE);
		host.host.adapter.notifyDataSetChanged();
	}

}
