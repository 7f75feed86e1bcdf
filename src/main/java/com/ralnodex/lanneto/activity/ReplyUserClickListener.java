/*
 * When a reply's avatar is tapped, it looks up the replier's user ID by position, logs an
 * analytics event and opens VIPCenterActivity for that user. The ID is passed both as a saved
 * preference and as an intent extra.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ReplyUserClickListener implements View.OnClickListener {
    private final int position;

    ReplyUserClickListener(CommentItemAdapter commentItemAdapter, int position) {
		adapter = commentItemAdapter;
        this.position = position;
    }

    final CommentItemAdapter adapter;
	@Override
    public void onClick(View v) {
        // Does nothing on a fast repeat tap, with no message.
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        int replyUserId = adapter.activity.replies.get(position).getUserID();
        // For example, user ID 42 is saved and sent as the string "42", under two different keys.
        AppPreferences.putString(adapter.activity, "travels_face_to_vip_center_sp_userid", String.valueOf(replyUserId));
        MobclickAgent.onEvent(adapter.activity, "VIPCenterActivity");
        Intent intent = new Intent(adapter.activity, VIPCenterActivity.class);
        intent.putExtra("travels_face_to_vip_center_userid", String.valueOf(replyUserId));
        adapter.activity.startActivity(intent);
    }
}
