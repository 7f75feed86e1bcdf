/*
 * Opens the report screen for this team-up with deptnumber 0 and then dismisses the options popup.
 * It sends the same email, address, ID and content type extras as the deptnumber 1 listener.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReportMaleClickListener implements View.OnClickListener{
	final YueBanXiangQingActivity activity;
	
	ReportMaleClickListener(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("deptnumber", 0);	
		bundle.putString("mEmail", activity.email);
		bundle.putString("mContent", activity.address);
		bundle.putString("mId", activity.xiangQingId);
		bundle.putString("ContentTypeID", "4");
		intent.setClass(activity.getApplicationContext(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		// The popup is closed after the new screen has been started.
		activity.pointPopup.dismiss();
	}
}
