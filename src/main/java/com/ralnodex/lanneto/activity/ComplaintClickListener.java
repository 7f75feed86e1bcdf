/*
 * Handles the first button of the action sheet built by ReportDialogClickListener. It packs the
 * fields that listener stored on the comment activity into a Bundle and starts
 * YueBanReportActivity with it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ComplaintClickListener implements View.OnClickListener {

	final ReportDialogClickListener parent;
	ComplaintClickListener(ReportDialogClickListener reportdialogclicklistener){
		parent = reportdialogclicklistener;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// deptnumber 1 marks this path. ReportClickListener sends the same bundle with 0.
		bundle.putInt("deptnumber", 1);
		bundle.putString("mEmail", parent.adapter.activity.packNote);
		bundle.putString("mContent", parent.adapter.activity.packTitle);
		bundle.putString("mId", parent.adapter.activity.packCover);
		bundle.putString("ContentTypeID", "6");
		intent.setClass(parent.adapter.activity.getApplicationContext(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.activity.startActivity(intent);
	}
}
