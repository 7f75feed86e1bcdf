/*
 * Handles the report button of ReportDialogListener's sheet, starting YueBanReportActivity with
 * the fragment's email, mContent and mId.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ReportOptionListener implements View.OnClickListener{

		final ReportDialogListener holder;

		ReportOptionListener(ReportDialogListener holder) {
			super();
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// deptnumber 0 marks a report; ComplaintOptionListener sends 1 with otherwise the same
			// extras.
			bundle.putInt("deptnumber", 0);
			bundle.putString("mEmail", holder.outer.fragment.email);
			// mContent and mId hold the row chosen in ReportDialogListener.onClick just before the
			// sheet opened.
			bundle.putString("mContent", holder.outer.fragment.mContent);
			bundle.putString("mId", holder.outer.fragment.mId);
			bundle.putString("ContentTypeID", "8");
			intent.setClass(holder.outer.fragment.getActivity(), YueBanReportActivity.class);
			intent.putExtras(bundle);
			holder.outer.fragment.startActivity(intent);
		}
		
	}
