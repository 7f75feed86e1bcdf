/*
 * Opens the preview screen for a tapped travel entry. It maps the tapped row to the owner's
 * travelsList, passes the entry's id, cover image URL and a true "rull" flag, then finishes the
 * host activity. Nothing happens while the list is still null.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.activity.TravelsPreviewActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class TravelsItemClickListener2 implements OnItemClickListener{
	
	final VipTravelsFragment owner;
	TravelsItemClickListener2(VipTravelsFragment owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(owner.getActivity(), "seeTravelViewController");
		//启动游记预览
		Intent intent = new Intent(owner.getActivity(), TravelsPreviewActivity.class);
		if(owner.travelsList != null){
			// Row positions run one ahead of the data, so position 1 maps to travelsList.get(0).
			ForumTopical travels = owner.travelsList.get(position - 1);
			int ID = travels.getID();
			intent.putExtra("ImageUrl", owner.travelsList.get(position - 1).getTrevalBody().getSurfaceImageUrl());
			intent.putExtra("travelsid", ID);
			intent.putExtra("rull", true);
			// The order here is: finishTopActivity, then start the preview, then finish the
			// hosting activity. Afterwards the preview takes the host's place.
			LanneToApplication.finishTopActivity();
			owner.startActivity(intent);
			owner.getActivity().finish();
		}
		
	}

}
