/*
 * Handles the cancel button of the delete confirmation sheet. It runs no code of its own, so
 * fragment.teamUpId keeps the id stored when the sheet opened.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

/**
 * 
 * 取消删除约伴点击事件监听器
 * 
 */
class CancelDeleteListener implements View.OnClickListener {
	final DeleteClickListener clickListener;

	CancelDeleteListener(DeleteClickListener deleteClickListener) {
		this.clickListener = deleteClickListener;
	}

	@Override
	public void onClick(View paramView) {
	}
}
