/*
 * Handles a tap on a rating's third picture slot by starting the image viewer at index 2, with
 * "form" set to "mesh" and the picture list mapped to that rating's ID.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.WendaImageMaxActivity;

import java.io.Serializable;

class RatePic2ClickListener implements View.OnClickListener {
	final RateListAdapter2 adapter;

	private final int position;

	RatePic2ClickListener(RateListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		
		 int id = adapter.fragment.rates.get(position).getID();
			Intent intent=new Intent();
					intent.setClass(adapter.fragment.getActivity(), WendaImageMaxActivity.class);
					// Index 2 matches the third slot, which RateListAdapter2 fills from picUrl[2].
					intent.putExtra("position",2);
			 		intent.putExtra("form", "mesh");
			 		intent.putExtra("mCutedImageDatas",
			 				(Serializable) adapter.fragment.picturesByRateId.get(Integer.valueOf(id)));
			 		adapter.fragment.startActivity(intent);
			

	}

}
