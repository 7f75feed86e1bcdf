/*
 * Item-click handler for a row's picture grid that opens PackSceneryBigPictureActivity with the
 * plan's full picture list and the tapped index. Two positions are involved: the captured row
 * position picks the plan, and position1 is the tapped cell within that grid.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Plan;

import java.io.Serializable;
import java.util.List;

class PlanPicItemClickListener implements AdapterView.OnItemClickListener {

	final PlanAdapter adapter;
	private final int position;
	private List<String> planPics;
	PlanPicItemClickListener(PlanAdapter planadapter, int i) {
		adapter = planadapter;
		position = i;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position1,
			long id) {
		planPics = adapter.activity.plans.get(position).getPlanPics();
		Intent intent = new Intent();
		intent.setClass(adapter.activity.getApplicationContext(),
				PackSceneryBigPictureActivity.class);
		intent.putExtra("position", position1);
		// The cast requires getPlanPics to return a list that is also Serializable.
		intent.putExtra("mHotelPicDatas", (Serializable) planPics);
		adapter.activity.startActivity(intent);
	}

}
