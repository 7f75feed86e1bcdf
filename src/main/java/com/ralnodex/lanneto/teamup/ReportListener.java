/*
 * Opens the report screen for the chosen comment with deptnumber 0 and content type "7". It uses
 * the email, content and plan ID stored on the fragment by ReportOptionsListener.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ReportListener implements View.OnClickListener {
	final ReportOptionsListener parent;
	ReportListener(ReportOptionsListener parent) {
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Marks the report choice; ComplaintListener sends 1 for the complaint choice.
		bundle.putInt("deptnumber", 0);
		bundle.putString("mEmail", parent.adapter.fragment.email);
		bundle.putString("mContent", parent.adapter.fragment.content);
		bundle.putString("mId", parent.adapter.fragment.planId);
		bundle.putString("ContentTypeID", "7");
		intent.setClass(parent.adapter.fragment.getActivity(),YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.fragment.startActivity(intent);
	}
}
