/*
 * Handles the complaint button of the sheet ReportDialogListener shows: it packs the fragment's
 * email, mContent and mId with deptnumber 1 into a Bundle and starts YueBanReportActivity with it.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ComplaintOptionListener implements View.OnClickListener{

		final ReportDialogListener holder;

		ComplaintOptionListener(ReportDialogListener holder) {
			super();
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("deptnumber", 1);// 投诉
			// mContent and mId were set by ReportDialogListener just before the sheet opened, so
			// they describe the tapped row.
			bundle.putString("mEmail", holder.outer.fragment.email);
			bundle.putString("mContent", holder.outer.fragment.mContent);
			bundle.putString("mId", holder.outer.fragment.mId);
			bundle.putString("ContentTypeID", "8");
			intent.setClass(holder.outer.fragment.getActivity(), YueBanReportActivity.class);
			intent.putExtras(bundle);
			holder.outer.fragment.startActivity(intent);
		}

	}
