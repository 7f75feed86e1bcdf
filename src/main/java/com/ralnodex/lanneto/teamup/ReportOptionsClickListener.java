/*
 * Opens the complaint-or-report action sheet for one plan row. Before showing it, the listener
 * stores that plan's text excerpt and id on the fragment for the sheet's two button listeners to
 * read.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class ReportOptionsClickListener implements View.OnClickListener {
	private final int position;
	private int clickedPosition;

	ReportOptionsClickListener(PlanAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		clickedPosition = position;
		// Excerpts are capped at 80 characters: a 120-character text keeps its first 80, and a
		// 50-character one is kept whole.
		if (adapter.fragment.plans.get(clickedPosition).getPlanContext().length() > 80) {
			adapter.fragment.reportContent = adapter.fragment.plans.get(clickedPosition).getPlanContext().substring(0, 80);
		} else {
			adapter.fragment.reportContent = adapter.fragment.plans.get(clickedPosition).getPlanContext();
		}

		adapter.fragment.reportId = new StringBuilder().append(adapter.fragment.plans.get(clickedPosition).getID()).toString(); // 获取发布id
		new ActionSheetBuilder(adapter.fragment.getActivity()).builder().setTitle("").setMessage("请选择类型")
				.setPositiveButton("投诉", new ComplaintClickListener2(this)).setNegativeButton("举报", new ReportClickListener2(this)).show();
	}

	final PlanAdapter adapter;
}
