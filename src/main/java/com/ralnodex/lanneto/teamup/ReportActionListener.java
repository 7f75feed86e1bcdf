/*
 * Launches the report screen in its report form when the negative action-sheet button is tapped.
 * It sends the same email, content and plan ID extras as ComplaintActionListener; only the
 * department number differs, which is 0 here.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.YueBanReportActivity;

class ReportActionListener implements View.OnClickListener{
		final ReportMenuClickListener owner;
		ReportActionListener(ReportMenuClickListener owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("deptnumber", 0);
			bundle.putString("mEmail", owner.adapter.owner.email);
			bundle.putString("mContent", owner.adapter.owner.reportContent);
			bundle.putString("mId", owner.adapter.owner.reportId);
			// Both buttons send content type "7".
			bundle.putString("ContentTypeID", "7");
			intent.setClass(owner.adapter.owner.getActivity(), YueBanReportActivity.class);
			intent.putExtras(bundle);
			owner.adapter.owner.startActivity(intent);
		}

	}
