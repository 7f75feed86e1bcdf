/*
 * Opens the full-size picture viewer when a grid cell is tapped, passing the tapped position and
 * the fragment's whole current picture list; rapid repeat taps are ignored.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackBigPictureActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.io.Serializable;

class PictureItemClickListener2 implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), PackBigPictureActivity.class);
		intent.putExtra("position", position);
		// The cast requires the list returned by the API to be Serializable.
		intent.putExtra("mCutedImageDatas", (Serializable) fragment.pictures);
		fragment.startActivity(intent);
	}

	PictureItemClickListener2(RecreationPicturesFragment recreationpicturesfragment) {
		fragment = recreationpicturesfragment;
	}

	final RecreationPicturesFragment fragment;
}
