package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * The report item of the detail page's "..." popup: closes the popup and opens the report-type
 * sheet, whose choice (onDialogSelect) opens YueBanReportActivity.
 */
class PointClickListenerTwo implements View.OnClickListener {

	final YueBanXiangQingActivity activity;

	PointClickListenerTwo(YueBanXiangQingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.pointPopup.dismiss();
		activity.actionSheet.show();
	}
}
