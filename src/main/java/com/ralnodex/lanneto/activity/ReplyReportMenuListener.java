/*
 * Opens an action sheet for one reply with a complaint button and a report button. Before showing
 * the sheet, it copies the reply's text into replyContent, and both button listeners read that
 * text back through their menu reference.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ReplyReportMenuListener implements View.OnClickListener {
    private final int position;
    String replyContent;
    final CommentItemAdapter adapter;

    ReplyReportMenuListener(CommentItemAdapter commentItemAdapter, int position) {
		adapter = commentItemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Does nothing on a fast repeat tap, with no message.
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        // This is set on each click, before either button can run, so it always matches the reply
        // at this position when the menu opens.
        replyContent = adapter.activity.replies.get(position).getReplyContext();
        new ActionSheetBuilder(adapter.activity)
                .builder()
                .setTitle("")
                .setMessage("请选择类型")
                .setPositiveButton("投诉", new ReportComplaintListener(this, position))
                .setNegativeButton("举报", new ReportAbuseListener(this, position))
                .show();
    }
}
