/*
 * Opens the multi-image selector from the first photo tile. Before that, it resets the picked list
 * to a single placeholder bitmap and gives the activity a fresh grid adapter.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ralnodex.lanneto.R;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

// 发布美旅行时添加图片
class PhotoAddClickListener implements View.OnClickListener {
	
	final PhotoGridAdapter adapter;
	
	PhotoAddClickListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The placeholder becomes position 0, which PhotoGridAdapter draws with no delete icon and
		// binds back to this listener.
		adapter.activity.pickedBitmaps.clear();
		Bitmap bitmap = BitmapFactory.decodeResource(adapter.activity.getResources(),
				R.drawable.transparent_nothing);
		adapter.activity.pickedBitmaps.add(bitmap);
		Intent intent = new Intent(adapter.activity.getApplicationContext(), MultiImageSelectorActivity.class);
		// 是否显示调用相机拍照
		intent.putExtra("show_camera", true);
		// 最大图片选择数量
		intent.putExtra("max_select_count", 5);
		// 设置选择模式
		intent.putExtra("select_count_mode", 1);
		// The selector's result comes back to the activity under request code 2.
		adapter.activity.startActivityForResult(intent, 2);
		
		adapter.activity.gridAdapter = new PhotoGridAdapter(adapter.activity);
	}

}
