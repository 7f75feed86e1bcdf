/*
 * Opens the edit flow for one footprint when its row in the travel preview list is tapped. Row 0
 * is skipped, and row n maps to TrevalPres entry n − 1. Only the travel's author with a non-empty
 * session key gets through. The intent is sent by action rather than by class and carries the
 * travel id and the footprint bean.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.TrevalPre;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class TravelsPreviewItemClickListener implements AdapterView.OnItemClickListener {
    final TravelsPreviewActivity activity;

    TravelsPreviewItemClickListener(TravelsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            int authorId = activity.topical.getUserID();

            // Taps by other users, or without a session, do nothing and show no message.
            if (activity.userId != authorId) {
                return;
            }

            if (activity.sessionKey == null || activity.sessionKey.isEmpty()) {
                return;
            }

            TrevalPre preBean = activity.topical.getTrevalBody().getTrevalPres().get(position - 1);
            int trevalId = activity.topical.getID();
            MobclickAgent.onEvent(activity, "FootPrintViewController");
            Intent intent = new Intent();
            intent.setAction("From_PRE_UPDATE");
            // 说明是 从 游记预览点击过来
            intent.putExtra("activity_type", "preview");
            String preId = preBean.getStrID();// 单条足迹的id
            Bundle mBundle = new Bundle();
            mBundle.putInt("travelid", trevalId);
            mBundle.putSerializable("TrevalPre", preBean);
            intent.putExtras(mBundle);
            // The activity is registered with LanneToApplication before the next screen starts.
            LanneToApplication.addActivity(activity);
            activity.startActivity(intent);
        }
    }
}
