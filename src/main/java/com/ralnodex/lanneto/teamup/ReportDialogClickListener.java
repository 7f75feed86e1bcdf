/*
 * Handles a comment's report button. It stores that comment's shortened text and ID on the
 * fragment, then shows an action sheet whose two buttons open a complaint or a report.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class ReportDialogClickListener implements OnClickListener {
	private int currentIndex;
	private final int index;
	final CommentAdapter adapter;
	ReportDialogClickListener(CommentAdapter commentAdapter,int i){
		adapter = commentAdapter;
		index=i;
	}

	@Override
	public void onClick(View v) {
		currentIndex = index;
		// Content over 80 characters is cut to its first 80, e.g. 120 characters becomes 80;
		// shorter text passes unchanged.
		if(this.adapter.fragment.plans.get(currentIndex).getPlanContext().length() > 80){
			this.adapter.fragment.content = this.adapter.fragment.plans.get(currentIndex).getPlanContext().substring(0, 80);
		}else{
			this.adapter.fragment.content = this.adapter.fragment.plans.get(currentIndex).getPlanContext();
		}
		this.adapter.fragment.planId = new StringBuilder(String.valueOf(this.adapter.fragment.plans.get(currentIndex)
				.getID())).toString();
		

		new ActionSheetBuilder(adapter.fragment.getActivity()).builder().setTitle("").setMessage("请选择类型")
		.setPositiveButton("投诉", new ComplaintClickListener(this)).setNegativeButton("举报", new ReportClickListener(this))
		.show();
	}
}
