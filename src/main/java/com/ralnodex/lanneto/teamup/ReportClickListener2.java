/*
 * Handles the report button of the report sheet. It opens the report screen with department number
 * 0, tagged with content type "10", and passes the email, excerpt and plan id. The sheet's
 * listener stored that excerpt and id on the fragment just before showing the sheet.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ReportClickListener2 implements View.OnClickListener {
	ReportClickListener2(ReportOptionsClickListener reportoptionslickListener) {
		parent = reportoptionslickListener;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("deptnumber", 0);
		bundle.putString("mEmail", parent.adapter.fragment.email);
		bundle.putString("mContent", parent.adapter.fragment.reportContent);
		bundle.putString("mId", parent.adapter.fragment.reportId);
		bundle.putString("ContentTypeID", "10");

		intent.setClass(parent.adapter.fragment.getActivity(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.fragment.startActivity(intent);
	}

	final ReportOptionsClickListener parent;
}
