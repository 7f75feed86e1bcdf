/*
 * Opens YueBanReportActivity for one reply as an abuse report. The bundle carries deptnumber 0,
 * the saved email, the reply text captured by the menu listener, the reply's ID as a string and
 * ContentTypeID "3".
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;

class ReportAbuseListener implements View.OnClickListener {
    private final int position;

	final ReplyReportMenuListener menu;

	ReportAbuseListener(ReplyReportMenuListener replyReportMenuListener,
			int position) {
		menu = replyReportMenuListener;
		this.position = position;
	}

	@Override
    public void onClick(View v) {

        Intent intent =new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("deptnumber", 0); // 举报类型

        // 将用户的邮箱，举报内容，举报用户的ID，传到详情中

        String getS =
                AppPreferences.getString(menu.adapter.activity, "Email");
        // A missing saved email is sent as an empty string instead of null.
        String mEmail = getS == null ? "" : getS;
        bundle.putString("mEmail", mEmail);
        bundle.putString("mContent", menu.replyContent);
        // The ID is read at click time from the position given when the row was bound.
        bundle.putString("mId", menu.adapter.activity.replies.get(position).getID()+"");
        bundle.putString("ContentTypeID", "3");
        intent.setClass(menu.adapter.activity, YueBanReportActivity.class);
        intent.putExtras(bundle);
        menu.adapter.activity.startActivity(intent);
    }
}
