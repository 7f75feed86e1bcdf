/*
 * Opens VIPCenterActivity for the author of the previewed travel. The author id is saved in
 * AppPreferences and also passed as an intent extra, both as a string, after an analytics event is
 * logged. Nothing happens until the topical response and its ForumTopical are present.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class TravelsPreviewVipClickListener implements View.OnClickListener {
    final TravelsPreviewActivity activity;

    TravelsPreviewVipClickListener(TravelsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.topicalResponse != null) {
            ForumTopical forumTopical = activity.topicalResponse.getForumTopical();
            if (forumTopical != null) {
                int userId = forumTopical.getUserID();
                MobclickAgent.onEvent(activity, "VIPCenterActivity");
                AppPreferences.putString(activity, "travels_face_to_vip_center_sp_userid2", String.valueOf(userId));
                Intent intent = new Intent(activity, VIPCenterActivity.class);
                intent.putExtra("travels_face_to_vip_center_userid", String.valueOf(userId));
                LanneToApplication.addActivity(activity);
                activity.startActivity(intent);
            }
        }
    }
}
