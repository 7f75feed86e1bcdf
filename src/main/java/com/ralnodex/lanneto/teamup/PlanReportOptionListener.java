/*
 * Handles the report button of PlanReportDialogListener's sheet, starting YueBanReportActivity
 * with StayDetailsFragment's mEmail, mContent and mId and the same ContentTypeID as the complaint
 * path.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class PlanReportOptionListener implements View.OnClickListener{

		final PlanReportDialogListener holder;

		PlanReportOptionListener(PlanReportDialogListener holder) {
			super();
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// deptnumber 0 separates a report from a complaint, which PlanComplaintOptionListener
			// sends as 1.
			bundle.putInt("deptnumber", 0);
			bundle.putString("mEmail", holder.outer.outer.mEmail);
			bundle.putString("mContent", holder.outer.outer.mContent);
			bundle.putString("mId", holder.outer.outer.mId);
			bundle.putString("ContentTypeID", "8");
			intent.setClass(holder.outer.outer.getActivity(), YueBanReportActivity.class);
			intent.putExtras(bundle);
			holder.outer.outer.startActivity(intent);
		}
		
	}
