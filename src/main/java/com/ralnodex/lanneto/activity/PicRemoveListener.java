/*
 * Delete-button handler for one photo in the StayPicAdapter grid. It removes the path at its
 * captured position from selectedPhotoPaths and refreshes photoAdapter so the grid redraws.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class PicRemoveListener implements View.OnClickListener {

	final StayPicAdapter adapter;
	private final int position;

	PicRemoveListener(StayPicAdapter staypicadapter, int positionTemp) {
		adapter = staypicadapter;
		position = positionTemp;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectedPhotoPaths.remove(position);
		adapter.activity.photoAdapter.notifyDataSetChanged();
	}
}
