/*
 * Handles the confirm button of the delete sheet. It creates a DeleteTeamUpTask for the fragment
 * that owns the adapter, keeps it in fragment.deleteTask and starts it. The task deletes the id
 * that DeleteClickListener stored before showing the sheet.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

/**
 * 
 * 确认删除约伴点击事件监听器
 * 
 */
class ConfirmDeleteListener implements View.OnClickListener {
	final DeleteClickListener clickListener;

	ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
		this.clickListener = deleteClickListener;
	}

	@Override
	public void onClick(View paramView) {
		this.clickListener.adapter.fragment.deleteTask = new DeleteTeamUpTask(
				this.clickListener.adapter.fragment);
		this.clickListener.adapter.fragment.deleteTask.execute(new Void[0]);
	}
}
