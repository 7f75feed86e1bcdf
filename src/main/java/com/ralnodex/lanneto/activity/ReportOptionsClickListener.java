/*
 * Shows an action sheet with two choices for a reply. Each choice gets its own listener with the
 * row position, and each listener opens the report screen with a different deptnumber.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class ReportOptionsClickListener implements View.OnClickListener{
	final AskReplyAdapter host;
	private final int position;
	ReportOptionsClickListener(AskReplyAdapter context,int position){
		host = context;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		new ActionSheetBuilder(host.host)
				.builder().setTitle("").setMessage("请选择类型")
				.setPositiveButton("投诉",
						new ReportPositiveClickListener(this, position))
				.setNegativeButton("举报", new ReportNegativeClickListener(this, position)).show();
	}
	
}
