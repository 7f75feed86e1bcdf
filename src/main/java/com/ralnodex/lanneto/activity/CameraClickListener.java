/*
 * Handles the three buttons of the photo popup on ReleaseTravelsActivity. Any click first
 * dismisses the popup, then the view id chooses: opening the camera, picking an image through
 * ACTION_GET_CONTENT, or cancelling.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class CameraClickListener implements View.OnClickListener {
	
	final ReleaseTravelsActivity activity;

	CameraClickListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Because this dismiss runs before the switch, every click closes the popup, including ids
		// that reach the default branch.
		activity.cameraPopup.dismiss();
		switch (v.getId()) {
		case R.id.btn_take_photo:// 拍照
			// Without braces this guard covers only openCamera; isFastDoubleClick drops repeated taps.
			if (!NetworkUtils.isFastDoubleClick())
			activity.openCamera();
			break;
		case R.id.btn_pick_photo:// 从相册选择
			if (!NetworkUtils.isFastDoubleClick()) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				// The chosen image comes back through the activity's onActivityResult with request
				// code 0.
				activity.startActivityForResult(intent, 0);
			}
			break;
		case R.id.btn_cancel:// 取消
			if (!NetworkUtils.isFastDoubleClick()) {
				activity.cameraPopup.dismiss();
			}
			break;
		default:
			break;
		}
	}

}
