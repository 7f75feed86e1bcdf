/*
 * Background path for opening an ask the first time. Started on a new thread by
 * WenDaListFragment2.onItemClick, it marks the ask ID as seen, reports the view through the
 * fragment's dataLoader, then opens WenDaXiangQingYe with the ID as "XiangQingID" and logs the
 * analytics event.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class WenDaItemClickTask implements Runnable {
    final WenDaListFragment2 owner;
    private final int askId;

    WenDaItemClickTask(WenDaListFragment2 arg2, int askId) {
        super();
        this.owner = arg2;
        this.askId = askId;
    }

    public void run() {
        AppPreferences.putString(this.owner.getActivity(), askId + "", askId
                + "");
        this.owner.dataLoader.addAskBrowser(this.owner.getActivity(), askId + "");
        Activity activity = this.owner.getActivity();
        // The fragment may detach while this thread runs; the ID is still recorded, but no screen
        // opens.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, WenDaXiangQingYe.class);
        intent.putExtra("XiangQingID", "" + askId);
        MobclickAgent.onEvent(activity,
                "HNWAskInfoViewController");
        activity.startActivity(intent);
    }
}
