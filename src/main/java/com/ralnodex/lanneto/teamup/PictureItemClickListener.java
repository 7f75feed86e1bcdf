/*
 * Opens the large-picture viewer from the gallery grid, passing the tapped index and the
 * fragment's current cropped-image list. A tap for which isFastDoubleClick returns true is
 * ignored.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackBigPictureActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.io.Serializable;

/**
 * 点击某张裁剪图，可预览这个图集的大图
 */
class PictureItemClickListener implements AdapterView.OnItemClickListener {

	final CookingPictureFragment fragment;

	PictureItemClickListener(CookingPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), PackBigPictureActivity.class);
			intent.putExtra("position", position);
			// The tapped index is applied to this list, so it must hold the images in grid order
			// at click time.
			intent.putExtra("mCutedImageDatas", (Serializable) fragment.pictures);
			fragment.startActivity(intent);
		}
	}
}
