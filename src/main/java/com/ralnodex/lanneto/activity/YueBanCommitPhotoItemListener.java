/*
 * Grid click handler for the photo list where only position 0 reacts. If fewer than 6 bitmaps are
 * held, it opens the multi-image selector with the camera shown and asks for the remaining slots.
 * With 4 pictures already picked, max_select_count is 6 - 4 = 2. The result comes back to the
 * activity under request code 2.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.utils.ToastUtil;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class YueBanCommitPhotoItemListener implements AdapterView.OnItemClickListener {
	
	/** 父Activity */
	final YueBanCommitActivity activity;
	
	YueBanCommitPhotoItemListener(YueBanCommitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (position == 0) {
			if (activity.editBitmaps.size() < 6) {
				Intent intent = new Intent(activity.getApplicationContext(),
						MultiImageSelectorActivity.class);
				intent.putExtra("show_camera", true);
				intent.putExtra("max_select_count", 6 - activity.editBitmaps.size());
				intent.putExtra("select_count_mode", 1);
				activity.startActivityForResult(intent, 2);
				// A fresh grid adapter is stored on the activity as soon as the selector is
				// launched.
				activity.gridAdapter = new PhotoGridAdapter(activity);
			} else {
				ToastUtil.show(activity.getApplicationContext(), "最多只能选择5张照片，请删除再添加照片");
			}
		}
	}
}
