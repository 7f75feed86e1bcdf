/*
 * Prepares a report on one plan row: it writes the row's content and id into StayDetailsFragment's
 * shared mContent and mId, then shows an action sheet whose two buttons start the option listeners
 * that read those fields back.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class PlanReportDialogListener implements View.OnClickListener {

	/**
	 * 用户选择的位置
	 */
	private int selectedIndex;

	/**
	 * 根据举报设置的position
	 */
	private final int position;
	
	final PlanListAdapter4   outer ;
	PlanReportDialogListener(final PlanListAdapter4   outer,int postion) {
	super();
	this.outer = outer;
	this.position = postion;
}

	@Override
	public void onClick(View v) {
		selectedIndex = position;

		// 规定内容的字数
		if (outer.outer.plans.get(selectedIndex).getPlanContext().length() > 80) {
			outer.outer.mContent = outer.outer.plans.get(selectedIndex).getPlanContext().substring(0, 80);
		} else {
			outer.outer.mContent = outer.outer.plans.get(selectedIndex).getPlanContext();
		}

		// 获取计划id
		outer.outer.mId = outer.outer.plans.get(selectedIndex).getID() + "";

		// 显示"举报"对话框
		ActionSheetBuilder actionSheet = new ActionSheetBuilder(
				outer.outer.getActivity());
		actionSheet.builder().setTitle("").setMessage("请选择类型")
				.setPositiveButton("投诉", new PlanComplaintOptionListener(PlanReportDialogListener.this))
				.setNegativeButton("举报", new PlanReportOptionListener(PlanReportDialogListener.this)).show();
	}

}
