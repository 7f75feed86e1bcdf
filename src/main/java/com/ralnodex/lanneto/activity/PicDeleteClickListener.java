/*
 * Removes the selected photo path at this listener's fixed position and redraws the photo grid;
 * later paths shift down one index.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class PicDeleteClickListener implements View.OnClickListener {
    private final int position;
final ApplyAdapter adapter;
	PicDeleteClickListener(ApplyAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
        adapter.activity.selectedPaths.remove(position);
        adapter.activity.photoAdapter.notifyDataSetChanged();
	}

}
