/*
 * Click handler on a comment row's report text. It stores the row's text and ID on the activity,
 * then shows an action sheet whose two buttons lead to ComplaintClickListener and
 * ReportClickListener. Those listeners read the stored fields, so the fields must be set before
 * the sheet is shown.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class ReportDialogClickListener implements View.OnClickListener {

	final PlanAdapter adapter;
	private final int position;
	private   int  selectedPosition ;
	ReportDialogClickListener(PlanAdapter planadapter, int j) {
		adapter = planadapter;
		position =j;
	}

	public void onClick(View v) {
		selectedPosition = position;
		// Text longer than 80 characters is cut to its first 80, so a 120-character comment sends
		// 80.
		if (adapter.activity.plans.get(selectedPosition).getPlanContext()
				.length() > 80) {
			adapter.activity.packTitle = adapter.activity.plans.get(selectedPosition)
					.getPlanContext().substring(0, 80);
		} else {
			adapter.activity.packTitle = adapter.activity.plans.get(selectedPosition)
					.getPlanContext();
		}
		// The plan ID is kept as a string in packCover, which the report bundle sends as mId.
		adapter.activity.packCover = (new StringBuilder(String
				.valueOf(adapter.activity.plans.get(selectedPosition).getID())))
				.toString();
		(new ActionSheetBuilder(adapter.activity)).builder()
				.setTitle("")
				.setMessage("请选择类型")
				.setPositiveButton("投诉", new ComplaintClickListener(this))
				.setNegativeButton("举报", new ReportClickListener(this))
				.show();
	}

}
