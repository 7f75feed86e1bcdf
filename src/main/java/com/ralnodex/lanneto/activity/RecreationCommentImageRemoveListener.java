/*
 * Removes one path from the activity's selectedPaths at the index captured when its row was bound,
 * then has the activity's photoAdapter redraw.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 娱乐点评照片移除
 * 
 * 
 */
class RecreationCommentImageRemoveListener implements View.OnClickListener {
	private final int position;
	final RecreationCommentImageAdapter adapter;

	RecreationCommentImageRemoveListener(
			RecreationCommentImageAdapter recreationCommentImageAdapter,
			int position) {
		adapter = recreationCommentImageAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Removing by index shifts later paths down, e.g. removing 1 from [a,b,c] leaves [a,c].
		adapter.activity.selectedPaths.remove(position);
		adapter.activity.photoAdapter.notifyDataSetChanged();
	}
}
