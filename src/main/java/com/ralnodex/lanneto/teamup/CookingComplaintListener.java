/*
 * Opens the report screen as a complaint (type code 1) about one plan, sending the user's email
 * and the plan text and ID that the popup listener stored on the details fragment.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class CookingComplaintListener implements View.OnClickListener{
	final CookingPopupListener parent;

	CookingComplaintListener(CookingPopupListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// 0、举报；1、投诉
		bundle.putInt("deptnumber", 1);
		// These fields are read at click time: the popup listener sets contentText and reportId
		// just before the sheet appears, and email is only set after a complete details load.
		bundle.putString("mEmail", parent.adapter.fragment.email);
		bundle.putString("mContent", parent.adapter.fragment.contentText);
		bundle.putString("mId", parent.adapter.fragment.reportId);
		bundle.putString("ContentTypeID", "10");
		intent.setClass(parent.adapter.fragment.getActivity(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.adapter.fragment.startActivity(intent);
	}
}
