/*
 * Opens the full-screen image viewer at picture index 2 when the third picture of a review row is
 * tapped. The image data is looked up in the fragment's propValueMap by the review's id rather
 * than the row, cast to Serializable for the intent, and sent with form set to mesh.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.WendaImageMaxActivity;

import java.io.Serializable;

class RatePicTwoClickListener implements View.OnClickListener {
	final RateListAdapter adapter;
	private final int position;
	RatePicTwoClickListener(RateListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position= position;
	}
	@Override
	public void onClick(View v) {
		int productRateID = adapter.fragment.rateList.get(position)
				.getID();
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(), WendaImageMaxActivity.class);
		intent.putExtra("position", 2);
		intent.putExtra("form", "mesh");
		intent.putExtra("mCutedImageDatas", (Serializable) adapter.fragment.propValueMap.get(productRateID));
		adapter.fragment.startActivity(intent);
	}
}
