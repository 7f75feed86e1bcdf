/*
 * Starts the report screen with report type code 0 for a plan row of PlanListAdapter. It passes
 * the email, plan text and plan ID that PlanPopupListener stored on the adapter's fragment before
 * the action sheet appeared.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class PlanReportListener implements View.OnClickListener{
	final PlanPopupListener parent;
	
	PlanReportListener(PlanPopupListener parent){
		this.parent = parent;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// 0、举报；1、投诉
		bundle.putInt("deptnumber", 0);
		bundle.putString("mEmail", parent.owner.fragment.email);
		bundle.putString("mContent", parent.owner.fragment.contentText);
		bundle.putString("mId", parent.owner.fragment.reportId);
		bundle.putString("ContentTypeID", "10");
		intent.setClass(parent.owner.fragment.getActivity(), YueBanReportActivity.class);
		intent.putExtras(bundle);
		parent.owner.fragment.startActivity(intent);
	}
}
