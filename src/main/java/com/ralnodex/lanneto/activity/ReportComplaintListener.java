/*
 * Opens YueBanReportActivity for one reply as a complaint. The bundle carries deptnumber 1, the
 * saved email, the reply text captured by the menu listener, the reply's ID as a string and
 * ContentTypeID "3". Only deptnumber differs from the abuse listener.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;

class ReportComplaintListener implements View.OnClickListener {
    private final int position;

	final ReplyReportMenuListener menu;

	ReportComplaintListener(ReplyReportMenuListener replyReportMenuListener,
			int position) {
		menu = replyReportMenuListener;
		this.position = position;
	}

	@Override
    public void onClick(View v) {
        Intent intent =new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("deptnumber", 1); // 投诉类型

        // 将用户的邮箱，举报内容，举报用户的ID，传到详情中
        String uemail =
                   AppPreferences.getString(menu.adapter.activity, "Email");
        // A missing saved email is sent as an empty string instead of null.
        String mEmail = uemail == null ? "" : uemail;
        bundle.putString("mEmail", mEmail);
        bundle.putString("mContent", menu.replyContent);
        // The ID is read at click time by the position fixed when the row was bound.
        bundle.putString("mId", menu.adapter.activity.replies.get(position).getID()+"");
        bundle.putString("ContentTypeID", "3");
        intent.setClass(menu.adapter.activity, com.ralnodex.lanneto.activity.YueBanReportActivity.class);
        intent.putExtras(bundle);
        menu.adapter.activity.startActivity(intent);
    }
}
