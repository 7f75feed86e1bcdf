/*
 * Handles the report button on one plan row of the details list. It stores the plan's text, cut to
 * 80 characters, and its ID on the fragment, then shows an action sheet whose complaint and report
 * buttons read those fields back.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class CookingPopupListener implements View.OnClickListener{
	private final int position;
	private int selectedPosition;

	CookingPopupListener(PlanListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final PlanListAdapter2 adapter;

	public void onClick(View v) {
		// position is fixed when getView binds the row, so each click reads the plan at that index
		// in fragment.plans.
		selectedPosition = position;
		// A 100-character text is cut to its first 80; shorter text is kept whole.
		if (adapter.fragment.plans.get(selectedPosition).getPlanContext().length() > 80)
			adapter.fragment.contentText = adapter.fragment.plans.get(selectedPosition).getPlanContext().substring(0, 80);
		else
			adapter.fragment.contentText = adapter.fragment.plans.get(selectedPosition).getPlanContext();
		adapter.fragment.reportId = String.valueOf(adapter.fragment.plans.get(selectedPosition).getID());
		// 弹出投诉和举报的提示框
		ActionSheetBuilder sheetBuilder = new ActionSheetBuilder(
				adapter.fragment.getActivity());
		sheetBuilder.builder()
				.setTitle("")
				.setMessage("请选择类型")
				.setPositiveButton("投诉", new CookingComplaintListener(this))
				.setNegativeButton("举报", new CookingReportListener(this))
				.show();
	}
}
