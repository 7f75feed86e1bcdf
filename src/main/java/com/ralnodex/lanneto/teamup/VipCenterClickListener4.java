/*
 * Opens the VIP center screen for the author of one plan review when the avatar is tapped. After
 * an analytics event is logged, the user ID of the plan at the captured row position is saved to
 * preferences and also sent as an intent extra, both as text.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class VipCenterClickListener4 implements View.OnClickListener {
	final PlanListAdapter3 adapter;
    private final int position;
    VipCenterClickListener4(PlanListAdapter3 planAdapter, int index) {
        this.adapter = planAdapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are ignored so only one screen opens.
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(adapter.owner.getActivity(), "VIPCenterActivity");
            int userID = adapter.owner.plans.get(position).getUserID();
            // Saved under its own key, so the ID remains in preferences after the intent is gone.
            AppPreferences.putString(adapter.owner.getActivity(),"travels_face_to_vip_center_sp_userid",String.valueOf(userID));
            Intent intent = new Intent(adapter.owner.getActivity(), VIPCenterActivity.class);
            intent.putExtra("travels_face_to_vip_center_userid",String.valueOf(userID));
            adapter.owner.startActivity(intent);
        }
    }
}
