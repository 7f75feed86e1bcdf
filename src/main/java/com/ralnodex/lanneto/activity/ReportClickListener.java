/*
 * Handles the second button of ReportDialogClickListener's action sheet. It starts
 * YueBanReportActivity with the same bundle as ComplaintClickListener, except that deptnumber is
 * 0.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReportClickListener implements View.OnClickListener {
	
	final ReportDialogClickListener parent;
	ReportClickListener(ReportDialogClickListener reportdialogclicklistener){
		parent =  reportdialogclicklistener;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("deptnumber", 0);
		// packTitle and packCover are set by ReportDialogClickListener before the sheet opens.
		// packNote is not set there.
		bundle.putString("mEmail", parent.adapter.activity.packNote);
		bundle.putString("mContent", parent.adapter.activity.packTitle);
		bundle.putString("mId", parent.adapter.activity.packCover);
		bundle.putString("ContentTypeID", "6");
		intent.setClass(parent.adapter.activity.getApplicationContext(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.activity.startActivity(intent);
	}
}
