/*
 * Opens the full-size picture viewer when a grid thumbnail is tapped. It passes the tapped index
 * and the plan's full picture URL list for the row it was made for.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackSceneryBigPictureActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.io.Serializable;
import java.util.List;

class PictureClickListener2 implements AdapterView.OnItemClickListener {
	final CommentAdapter2 adapter;
	private List<String> pictures;
	/**
	 * Row position fixed when the adapter binds the row; the tapped thumbnail index comes
	 * separately in onItemClick.
	 */
	private final int position;
	PictureClickListener2(CommentAdapter2 adapter,int position) {
		this.adapter = adapter;
		this.position=position;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
			long id) {
		// Rapid repeat taps are ignored, so the viewer opens once.
		if (!NetworkUtils.isFastDoubleClick()) {
			// Sends the plan's own picture URLs, not the cut thumbnail URLs shown in the grid; the
			// grid and list indexes match only when both keep the same order.
			pictures = adapter.fragment.plans.get(this.position)
					.getPlanPics();
			Intent intent = new Intent();
			intent.setClass(adapter.fragment.getActivity(),PackSceneryBigPictureActivity.class);
			// The tapped index lets the viewer start at the same picture.
			intent.putExtra("position", itemPosition);
			intent.putExtra("mHotelPicDatas", (Serializable) pictures);
			adapter.fragment.getActivity().startActivity(intent);
		}
	}
}
