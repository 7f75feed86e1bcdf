/*
 * Opens the report screen for the comment chosen in ReportOptionsListener, with deptnumber 1 and
 * content type "7". It uses the email, content and plan ID that were stored on the fragment before
 * the sheet was shown.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ComplaintListener implements View.OnClickListener {
	final ReportOptionsListener parent;
	ComplaintListener(ReportOptionsListener parent) {
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Marks the complaint choice; ReportListener sends 0 for the report choice.
		bundle.putInt("deptnumber", 1);
		// Reads the fragment's shared fields, which ReportOptionsListener sets on each tap, so
		// they always reflect the most recently tapped row.
		bundle.putString("mEmail", parent.adapter.fragment.email);
		bundle.putString("mContent", parent.adapter.fragment.content);
		bundle.putString("mId", parent.adapter.fragment.planId);
		bundle.putString("ContentTypeID", "7");
		intent.setClass(parent.adapter.fragment.getActivity(),
				YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.fragment.startActivity(intent);
	}
}
