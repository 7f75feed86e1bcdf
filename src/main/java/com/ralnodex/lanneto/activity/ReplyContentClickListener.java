/*
 * Stores the tapped reply's text in activity.content, clipped to its first 80 characters, then
 * shows the activity's action sheet. For example, a 100-character reply stores characters 0 to 79;
 * shorter replies are stored whole.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.lanneto.http.rq.TeamupReply;

class ReplyContentClickListener implements View.OnClickListener {
    private final int index;
    private int position;
final ReplyAdapter host;
	ReplyContentClickListener(ReplyAdapter host, int index) {
		this.host = host;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		position = index;
        if (host.activity.replies.get(position).getReplyContext()
                .length() > 80) {
            host.activity.content = host.activity.replies
                    .get(position).getReplyContext()
                    .substring(0, 80);
        } else {
            host.activity.content = host.activity.replies
                    .get(position).getReplyContext();
        }
        host.activity.actionSheet.show();
	}

}
