/*
 * Handles a tap on a row's report text. It stores that row's content and plan ID on the fragment
 * and shows an action sheet, whose two buttons open the report screen through ComplaintListener or
 * ReportListener.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class ReportOptionsListener implements View.OnClickListener {
	final CommentAdapter2 adapter;
	private final int position;
	private int currentPosition;
	ReportOptionsListener(CommentAdapter2 adapter,int position) {
		this.adapter = adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		currentPosition = this.position;
		// Content longer than 80 characters is cut to its first 80: a 120-character comment sends
		// only 80.
		if (adapter.fragment.plans.get(currentPosition).getPlanContext()
				.length() > 80) {
			adapter.fragment.content = adapter.fragment.plans.get(currentPosition)
					.getPlanContext().substring(0, 80);
		} else {
			adapter.fragment.content = adapter.fragment.plans.get(currentPosition)
					.getPlanContext();
		}
		// These fields are stored on the fragment before the sheet opens, because the button
		// listeners read them from there.
		adapter.fragment.planId = String.valueOf(adapter.fragment.plans.get(
				currentPosition).getID());
		new ActionSheetBuilder(
				adapter.fragment.getActivity())
				.builder()
				.setTitle("").setMessage("请选择类型")
				.setPositiveButton("投诉", new ComplaintListener(this))
				.setNegativeButton("举报", new ReportListener(this))
				.show();
	}
}
