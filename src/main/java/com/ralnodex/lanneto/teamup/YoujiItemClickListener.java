/*
 * Opens the preview of the tapped travel note, passing its cover image URL, its id and a true rull
 * flag to TravelsPreviewActivity. The data comes from the fragment's topicalList.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.TravelsPreviewActivity;
import com.umeng.analytics.MobclickAgent;

/** Click listener for travel note list items. */
class YoujiItemClickListener implements AdapterView.OnItemClickListener {
	private final YoujiFragment fragment;

	YoujiItemClickListener(YoujiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(fragment.getActivity(), "seeTravelViewController");
		Intent intent = new Intent(fragment.getActivity(), TravelsPreviewActivity.class);
		// When topicalList is null the click is still logged, but no screen opens.
		if (fragment.topicalList != null) {
			// List positions are offset by one from topicalList: position 1 reads element 0,
			// because the list view counts a header row first.
			int noteId = fragment.topicalList.get(position - 1).getID();
			intent.putExtra("ImageUrl", fragment.topicalList.get(position - 1).getTrevalBody().getSurfaceImageUrl());
			intent.putExtra("travelsid", noteId);
			intent.putExtra("rull", true);
			fragment.startActivity(intent);
		}
	}
}
