/*
 * Opens the report screen for the chosen comment with deptnumber 0, carrying the email, content
 * and plan ID that ReportDialogClickListener stored on the fragment.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ReportClickListener implements OnClickListener {
	final ReportDialogClickListener parent;
	ReportClickListener(ReportDialogClickListener reportDialogClickListener) {
		parent=reportDialogClickListener;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// This 0, against 1 in ComplaintClickListener, is all that separates a report from a
		// complaint.
		bundle.putInt("deptnumber", 0);
		bundle.putString("mEmail", parent.adapter.fragment.email);
		bundle.putString("mContent", parent.adapter.fragment.content);
		bundle.putString("mId", parent.adapter.fragment.planId);
		bundle.putString("ContentTypeID", "9");
		intent.setClass(parent.adapter.fragment.getActivity(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.fragment.startActivity(intent);
	}

}
