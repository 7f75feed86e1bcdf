/*
 * Handles a like tap on a reply. It ignores fast repeat taps, and it sends the like only once per
 * reply ID, guarded by a flag kept in AppPreferences.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;

class LikeClickListener2 implements View.OnClickListener{
	final AskReplyAdapter host;
	private final int position;
	LikeClickListener2(AskReplyAdapter context, int position){
		host = context;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick())
			return;
		int id = host.host.replies.get(position).getID();
		String likeFlag = AppPreferences.getString(host.host, id + "DianZan");
		// A like is sent only when no flag exists. The flag is written right after the thread
		// starts, whatever the request's outcome, so later taps only show the "already liked"
		// toast.
		if (likeFlag == null) {
			new Thread(new LikeRunnable(this, id)).start();
			host.host.adapter.notifyDataSetChanged();
			AppPreferences.putString(host.host, id + "DianZan", id + "DianZan");
		} else {
			Toast.makeText(host.host, "已经赞过啦！", Toast.LENGTH_SHORT).show();
		}
	}
	
}
