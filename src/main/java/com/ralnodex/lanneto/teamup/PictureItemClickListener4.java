/*
 * Opens PackBigPictureActivity for a tapped grid picture, passing the tapped position and the
 * fragment's whole cutedImages list as extras.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralnodex.lanneto.activity.PackBigPictureActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.io.Serializable;

class PictureItemClickListener4 implements OnItemClickListener {
	final StayPictureFragment fragment;

	PictureItemClickListener4(StayPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// A tap that comes too soon after the previous one is ignored, so a quick double tap opens
		// one screen.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}

		Intent intent = new Intent();
		intent.setClass(this.fragment.getActivity(), PackBigPictureActivity.class);
		intent.putExtra("position", arg2);
		// Cast so the list can travel in the Intent; the runtime list type must implement
		// Serializable.
		intent.putExtra("mCutedImageDatas",
				(Serializable) this.fragment.cutedImages);
		this.fragment
				.startActivity(intent);

	}
}
