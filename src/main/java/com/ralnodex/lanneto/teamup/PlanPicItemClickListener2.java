/*
 * Opens PackSceneryBigPictureActivity at the picture tapped in a plan row's grid, passing the
 * tapped index and that plan's picture list; it mirrors HotelPicItemClickListener but reaches
 * StayDetailsFragment through PlanListAdapter4.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.activity.PackSceneryBigPictureActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.io.Serializable;
import java.util.List;

class PlanPicItemClickListener2 implements AdapterView.OnItemClickListener {

	private List<String> picUrls;

	final PlanListAdapter4 outer;

	private final int position;

	PlanPicItemClickListener2( final PlanListAdapter4 outer,int position) {
		super();
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		// When isFastDoubleClick() reports true the tap is ignored, so the viewer is not started twice.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}

		// Read at tap time from the plan at the row's fixed position; the cast below needs the
		// list to be Serializable.
		picUrls = outer.outer.plans.get(position).getPlanPics();

		Intent intent = new Intent();
		intent.setClass(outer.outer.getActivity(),
				PackSceneryBigPictureActivity.class);
		intent.putExtra("position", i);
		intent.putExtra("mHotelPicDatas", (Serializable) picUrls);
		outer.outer.startActivity(intent);
	}

}
