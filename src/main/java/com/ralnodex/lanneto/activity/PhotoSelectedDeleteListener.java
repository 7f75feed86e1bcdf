package com.ralnodex.lanneto.activity;

import android.view.View;

// 发布美旅行时删除已选择的照片
class PhotoSelectedDeleteListener implements View.OnClickListener {
	
	final PhotoGridAdapter adapter;
	private final int position;
	
	PhotoSelectedDeleteListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		//已经选择过的照片数目
		int selectedImageCount = adapter.activity.editBitmaps.size(); 
		int addedNumberCount = adapter.activity.addedNumbers.size();
		int pickedCount = adapter.activity.pickPaths.size();
		// The first tile is not a photo, so position p maps to addedNumbers[p-1] for server photos
		// and to pickPaths[p-addedCount-1] for new ones. With 2 server photos, position 3
		// removes pickPaths[0].
		int indexNumber = position;
		// 当前选择的照片是网络获取的，说明之前有上传过
		if (indexNumber <= addedNumberCount) {
			adapter.activity.bitmapList.remove(indexNumber - 1);
			String delName = adapter.activity.addedNumbers.get(indexNumber - 1);
			adapter.activity.mRemoveNumList.add(delName);
			adapter.activity.addedNumbers.remove(indexNumber - 1);
		} else if (indexNumber > addedNumberCount) {
			adapter.activity.pickPaths.remove(indexNumber - addedNumberCount - 1);
		}
		adapter.activity.editBitmaps.remove(position);
		adapter.activity.gridAdapter.notifyDataSetChanged();
	}

}
