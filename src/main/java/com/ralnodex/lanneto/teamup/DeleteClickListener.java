/*
 * Handles the delete icon of one row in my team-up list. It records that row's team-up id in the
 * fragment, then shows a confirmation sheet whose buttons get the confirm and cancel listeners.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class DeleteClickListener implements View.OnClickListener {
	final TeamUpAdapter4 adapter;
	private final int position;

	 DeleteClickListener(TeamUpAdapter4 teamUpAdapter, int positionId) {
		this.adapter = teamUpAdapter;
		this.position = positionId;
	}

	@Override
	public void onClick(View paramView) {
		// This must happen before the sheet opens, because DeleteTeamUpTask reads
		// fragment.teamUpId and never this position.
		this.adapter.fragment.teamUpId = this.adapter.fragment.teamUps
				.get(position).getID();
		// 弹出删除确认框
		ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder(
				this.adapter.fragment.getActivity());
		actionSheetBuilder.builder().setTitle("").setMessage("确定删除吗？")
				.setPositiveButton("确定", new ConfirmDeleteListener(this))
				.setNegativeButton("取消", new CancelDeleteListener(this)).show();
	}
}
