/*
 * Opens VIPCenterActivity for the author of the plan in the tapped row after logging an analytics
 * event, handing the author's user id over both as a stored preference and as an intent extra,
 * each as a string.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

//查看好友信息
class VipCenterClickListener5 implements View.OnClickListener {

	final PlanListAdapter4 outer;
	private final int position;
	
	VipCenterClickListener5(PlanListAdapter4 outer, int position) {
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// When isFastDoubleClick() reports true the tap does nothing.
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(outer.outer.getActivity(), "VIPCenterActivity");
			// The id is read at tap time from the plan at the row position fixed when the adapter
			// built this listener.
			int userID = outer.outer.plans.get(position).getUserID();

			
			AppPreferences.putString(outer.outer.getActivity(),
					"travels_face_to_vip_center_sp_userid", String.valueOf(userID));

			Intent intent = new Intent(outer.outer.getActivity(), VIPCenterActivity.class);
			intent.putExtra("travels_face_to_vip_center_userid",String.valueOf(userID));

			outer.outer.startActivity(intent);

		}
	}
}
