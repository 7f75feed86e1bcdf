/*
 * Forwards a tap on a picture cell to the listener of the owning RatePicAdapter.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class PicItemClickHandler implements View.OnClickListener {
	final RatePicAdapter adapter;
	private final PicViewHolder holder;

	PicItemClickHandler(RatePicAdapter adapter, PicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The position is read at tap time, so it matches the cell's current place.
		final int position = holder.getLayoutPosition();
		adapter.listener.onPicClick(holder.itemView, position);
	}
}
