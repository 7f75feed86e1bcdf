/*
 * Opens the report screen for the comment chosen in the action sheet. It passes deptnumber 1 along
 * with the email, content and plan ID that ReportDialogClickListener stored on the fragment just
 * before showing the sheet.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ComplaintClickListener implements OnClickListener {
final ReportDialogClickListener parent;
ComplaintClickListener(ReportDialogClickListener reportDialogClickListener) {
	parent=reportDialogClickListener;
}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// This 1, against 0 in ReportClickListener, is the only difference between the two
		// buttons' requests.
		bundle.putInt("deptnumber", 1);
		bundle.putString("mEmail", parent.adapter.fragment.email);
		bundle.putString("mContent", parent.adapter.fragment.content);
		bundle.putString("mId", parent.adapter.fragment.planId);
		bundle.putString("ContentTypeID", "9");
		intent.setClass(parent.adapter.fragment.getActivity(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.fragment.startActivity(intent);
	}

}
