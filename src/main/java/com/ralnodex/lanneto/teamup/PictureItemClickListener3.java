/*
 * Opens the full-size picture viewer for a tapped grid cell, passing the cell position and the
 * fragment's whole cut-image list so the viewer can page through all of them.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackBigPictureActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.io.Serializable;

class PictureItemClickListener3 implements AdapterView.OnItemClickListener {
	final SceneryPictureFragment owner;

	PictureItemClickListener3(SceneryPictureFragment fragment) {
		this.owner = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Taps in quick succession are dropped so only one viewer starts.
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(owner.getActivity(), PackBigPictureActivity.class);
			intent.putExtra("position", position);
			// The cast requires the list object held in cutedImages to be Serializable.
			intent.putExtra("mCutedImageDatas", (Serializable) owner.cutedImages);
			owner.startActivity(intent);
		}
	}

}
