/*
 * Removes the path at the captured position from the activity's selectedPhotoPaths and refreshes
 * photoAdapter, which rebinds rows with their new positions.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 景点点评照片移除
 * 
 * 
 */
class SceneryCommentImageRemoveListener implements View.OnClickListener {
	final SceneryCommentImageAdapter adapter;
	private final int position;

	SceneryCommentImageRemoveListener(
			SceneryCommentImageAdapter recreationCommentImageAdapter,
			int position) {
		adapter = recreationCommentImageAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Removing index 0 from [a,b] leaves [b], which then moves to position 0.
		adapter.activity.selectedPhotoPaths.remove(position);
		adapter.activity.photoAdapter.notifyDataSetChanged();
	}
}
