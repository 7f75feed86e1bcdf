/*
 * Opens PackSceneryBigPictureActivity at the picture tapped in a comment row's grid, passing the
 * tapped index and the picture list of that row's plan.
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

class HotelPicItemClickListener implements AdapterView.OnItemClickListener {

	private List<String> picUrls;

	final CommentAdapter3 outer;

	private final int position;

	HotelPicItemClickListener(CommentAdapter3 outer, int position) {
		super();
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		// When isFastDoubleClick() reports true the tap is ignored, so a quick second tap does not start
		// the viewer twice.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}

		// The list is read at tap time from the plan at the row position fixed in the constructor,
		// so it reflects the fragment's plans as they are now.
		picUrls = outer.fragment.plans.get(position).getPlanPics();

		Intent intent = new Intent();
		intent.setClass(outer.fragment.getActivity(),
				PackSceneryBigPictureActivity.class);
		intent.putExtra("position", i);
		// The cast requires the list to be Serializable.
		intent.putExtra("mHotelPicDatas", (Serializable) picUrls);
		outer.fragment.startActivity(intent);
	}

}
