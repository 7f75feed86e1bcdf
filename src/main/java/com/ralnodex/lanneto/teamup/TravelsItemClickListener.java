/*
 * Opens the travel note preview for a tapped row, logging an analytics event and passing the
 * note's id and cover image URL.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.activity.TravelsPreviewActivity;
import com.umeng.analytics.MobclickAgent;

class TravelsItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		MobclickAgent.onEvent(fragment.getActivity(), "seeTravelViewController");
		Intent intent = new Intent(fragment.getActivity(), TravelsPreviewActivity.class);
		// List positions run one ahead of topicList indices, so position 1 reads topicList.get(0).
		int id = fragment.topicList.get(position - 1).getID();
		intent.putExtra("ImageUrl", fragment.topicList.get(position - 1).getTrevalBody().getSurfaceImageUrl());
		intent.putExtra("travelsid", id);
		intent.putExtra("rull", true);
		fragment.startActivity(intent);
	}

	TravelsItemClickListener(CollectFragment collectfragment) {
		fragment = collectfragment;
	}

	final CollectFragment fragment;
}
