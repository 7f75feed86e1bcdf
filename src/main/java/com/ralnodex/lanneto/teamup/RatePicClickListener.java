/*
 * Opens WendaImageMaxActivity when a picture in a rate row is tapped. The row position given at
 * construction finds the rate ID, and the rate's picture list from ratePicsById goes along with
 * the tapped index. Repeated fast taps are dropped by isFastDoubleClick.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.activity.WendaImageMaxActivity;

import java.io.Serializable;

class RatePicClickListener implements OnPicClickListener {
	final RateListAdapter3 adapter;
	private final int position;

	RatePicClickListener(RateListAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onPicClick(View item, int positionA) {
		if(!NetworkUtils.isFastDoubleClick()){	
			int rateId = adapter.fragment.rates.get(position).getID();
			Intent intent = new Intent();
			intent.setClass(adapter.fragment.getActivity(), WendaImageMaxActivity.class);
			intent.putExtra("position", positionA);
			intent.putExtra("form", "mesh");
			// The cast holds because LoadRatesTask stores ArrayList values. A rate with no
			// pictures has no entry, so the extra is null.
			intent.putExtra("mCutedImageDatas", (Serializable) adapter.fragment.ratePicsById.get(rateId));
			adapter.fragment.startActivity(intent);
		}
	}
}
