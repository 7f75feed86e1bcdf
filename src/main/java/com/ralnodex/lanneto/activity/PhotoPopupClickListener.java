package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.ralnodex.lanneto.R;

import java.io.File;

/**
 * Buttons of the photo popup of TravelsMyTrackActivity. The camera writes to image.jpg at the
 * storage root (request 1), the gallery pick comes back as request 0; onActivityResult of the
 * screen reads both.
 */
class PhotoPopupClickListener implements View.OnClickListener {

	final TravelsMyTrackActivity activity;

	PhotoPopupClickListener(TravelsMyTrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		switch (v.getId()) {
		case R.id.btn_take_photo:// 拍照
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")));
			activity.startActivityForResult(camera, 1);
			break;
		case R.id.btn_pick_photo:// 从相册选择
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			activity.startActivityForResult(pick, 0);
			break;
		default:
			break;
		}
	}
}
