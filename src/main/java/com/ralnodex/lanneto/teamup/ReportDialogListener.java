/*
 * Prepares a report on one row of CommentAdapter3: it writes the row's content, cut to 80
 * characters, and its id into the fragment's shared mContent and mId, then shows an action sheet
 * handing off to ComplaintOptionListener or ReportOptionListener.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class ReportDialogListener implements View.OnClickListener {

	/**
	 * 用户选择的位置
	 */
	private int selectedIndex;

	final CommentAdapter3 outer;

	/**
	 * 根据举报设置的position
	 */
	private final int position;
	
	ReportDialogListener(CommentAdapter3 outer, int postion) {
	super();
	this.outer = outer;
	this.position = postion;
}

	@Override
	public void onClick(View v) {
		// The position is fixed per row when this listener is created, so a tap reads the plan
		// list as it stands at tap time.
		selectedIndex = position;

		// 规定内容的字数
		if (outer.fragment.plans.get(selectedIndex).getPlanContext()
				.length() > 80) {
			outer.fragment.mContent = outer.fragment.plans.get(selectedIndex)
					.getPlanContext().substring(0, 80);
		} else {
			outer.fragment.mContent = outer.fragment.plans.get(selectedIndex)
					.getPlanContext();
		}

		// 获取计划id
		outer.fragment.mId = outer.fragment.plans.get(selectedIndex).getID() + "";

		// 显示"举报"对话框
		ActionSheetBuilder actionSheet = new ActionSheetBuilder(
				outer.fragment.getActivity());
		actionSheet.builder().setTitle("").setMessage("请选择类型")
				.setPositiveButton("投诉",new ComplaintOptionListener(this))
				.setNegativeButton("举报", new ReportOptionListener(this)).show();
	}

}
