/*
 * Handles a tap on a rating's second picture slot by starting the image viewer at index 1, passing
 * the picture list that the fragment's map holds for that rating's ID.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.WendaImageMaxActivity;

import java.io.Serializable;

class RatePic1ClickListener implements View.OnClickListener {
	final RateListAdapter2 adapter;


	private final int position;

	RatePic1ClickListener(RateListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {

		
		 // The position was captured when the row was bound, and it is read against the fragment's
		 // current rates list.
		 int id = adapter.fragment.rates.get(position).getID();
		
		  Intent intent=new Intent();

				intent.setClass(adapter.fragment.getActivity(), WendaImageMaxActivity.class);
				intent.putExtra("position", 1);
		 		intent.putExtra("form", "mesh");
		 		intent.putExtra("mCutedImageDatas",
		 				(Serializable) adapter.fragment.picturesByRateId.get(Integer.valueOf(id)));
		 		adapter.fragment.startActivity(intent);
	
	}

}
