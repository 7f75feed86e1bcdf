/*
 * Opens VIPCenterActivity for the author of the tapped forum topic and passes the user id both
 * through preferences and as an intent extra. Taps are ignored when they are rapid repeats and
 * when the adapter's type is 3.
 */
package com.ralnodex.lanneto.adapter;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ForumUserClickListener implements View.OnClickListener {
    final ForumListAdapter adapter;

    private final int position;

    ForumUserClickListener(ForumListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick())
            return;
        if (adapter.type == 3)
            return;
        int uid = adapter.topics.get(position).getUserID();
        // Records an analytics event named after the target screen before navigating.
        MobclickAgent.onEvent(adapter.context, "VIPCenterActivity");
        // The id is written as a decimal string under a preference key and is also sent under a
        // separate intent extra key.
        AppPreferences.putString(adapter.context, "travels_face_to_vip_center_sp_userid", String.valueOf(uid));
        Intent intent = new Intent(adapter.context, VIPCenterActivity.class);
        intent.putExtra("travels_face_to_vip_center_userid", String.valueOf(uid));
        // The activity is started from the adapter's context, which ForumListAdapter already
        // requires to be an Activity.
        adapter.context.startActivity(intent);
    }
}
