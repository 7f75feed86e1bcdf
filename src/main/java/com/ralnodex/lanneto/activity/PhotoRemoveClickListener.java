/*
 * Removes the picked bitmap at the position captured when its tile was bound, then refreshes the
 * activity's grid.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

// 从已选择图片列表删除照片
class PhotoRemoveClickListener implements View.OnClickListener {
	
	final PhotoGridAdapter adapter;
	private final int position;
	
	PhotoRemoveClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position is only valid until the list changes and the grid rebinds.
		adapter.activity.pickedBitmaps.remove(position);
		adapter.activity.gridAdapter.notifyDataSetChanged();
	}

}
