/*
 * Starts YueBanReportActivity for the reply at the given position, with deptnumber 1, the
 * activity's emailText, and the reply's text and ID.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReportPositiveClickListener implements View.OnClickListener{
	final ReportOptionsClickListener host;
	private final int position;
	ReportPositiveClickListener(ReportOptionsClickListener context, int position){
		host = context;
		this.position = position;
	}	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("deptnumber", 1);
		bundle.putString("mEmail",host.host.host.emailText);
		bundle.putString("mContent",host.host.host.replies.get(position).getReplyContext());
		bundle.putString("mId",host.host.host.replies.get(position).getID()+"");
		// ReportNegativeClickListener sends the same ContentTypeID, so the two report choices
		// differ only in deptnumber.
		bundle.putString("ContentTypeID","2");
		intent.setClass(host.host.host, YueBanReportActivity.class);
		intent.putExtras(bundle);
		host.host.host.startActivity(intent);
	}

}
