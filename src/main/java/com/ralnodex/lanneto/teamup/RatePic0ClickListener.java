/*
 * Opens the full-size image viewer at the first picture of a rating. The ID of the rating at the
 * bound position is used as the key into the fragment's picture map, and the list found there is
 * passed as an extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.WendaImageMaxActivity;

import java.io.Serializable;

class RatePic0ClickListener implements View.OnClickListener {
	final RateListAdapter2 adapter;
	private final int position;

	RatePic0ClickListener(RateListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		
		int id = adapter.fragment.rates.get(position).getID();

		// 图片传递方法
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(),
				WendaImageMaxActivity.class);
		intent.putExtra("position", 0);
		intent.putExtra("form", "mesh");
		// The cast selects the Serializable overload of putExtra.
		intent.putExtra(
				"mCutedImageDatas",
				(Serializable) adapter.fragment.picturesByRateId.get(Integer
						.valueOf(id)));
		adapter.fragment.startActivity(intent);
	}

}
