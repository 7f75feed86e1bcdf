package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The report item of the detail page's "..." popup: opens YueBanReportActivity to report this
 * team-up (deptnumber 0, ContentTypeID "4"), with the same extras as the popup's other report
 * items, and closes the popup.
 */
class PointClickListenerTwo implements View.OnClickListener {

	final YueBanXiangQingActivity activity;

	PointClickListenerTwo(YueBanXiangQingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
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
		activity.pointPopup.dismiss();
	}
}
