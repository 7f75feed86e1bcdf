/*
 * Handles the report button on a plan row of PlanListAdapter. It stores the plan text, cut to 80
 * characters, and the plan ID on the adapter's fragment, then shows an action sheet whose
 * complaint and report buttons build the request from those fields.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

/**
 * 点击动态的举报按钮，弹出选择投诉或举报类型的提示框
 */
class PlanPopupListener implements View.OnClickListener{
	private final int position;
	private int selectedPosition;

	PlanPopupListener(PlanListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	final PlanListAdapter owner;

	public void onClick(View v) {
		this.selectedPosition = position;
		// Text longer than 80 characters is cut, so a 120-character text is sent as its first 80.
		if (owner.fragment.plans.get(selectedPosition).getPlanContext().length() > 80)
			owner.fragment.contentText = owner.fragment.plans.get(selectedPosition).getPlanContext().substring(0, 80);
		else
			owner.fragment.contentText = owner.fragment.plans.get(selectedPosition).getPlanContext();
		owner.fragment.reportId = String.valueOf(owner.fragment.plans.get(selectedPosition).getID());
		// 弹出投诉和举报的提示框
		ActionSheetBuilder sheetBuilder = new ActionSheetBuilder(
				owner.fragment.getActivity());
		sheetBuilder.builder()
				.setTitle("")
				.setMessage("请选择类型")
				.setPositiveButton("投诉", new PlanComplaintListener(this))
				.setNegativeButton("举报", new PlanReportListener(this))
				.show();
	}
}
