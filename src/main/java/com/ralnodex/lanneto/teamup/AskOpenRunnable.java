package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

/**
 * First-open path. It marks the ask as seen in preferences, reports the view through dataHelper,
 * then opens the detail screen. It runs on a plain Thread, which keeps the addAskBrowser request
 * off the UI thread.
 */
class AskOpenRunnable implements Runnable {
    final AskItemClickListener2 clickListener;
    private final int xiangQingID;

    AskOpenRunnable(AskItemClickListener2 clickListener,int askId) {
        this.clickListener = clickListener;
        xiangQingID = askId;
    }

    public void run() {
        AppPreferences.putString(this.clickListener.fragment.getActivity(), new StringBuilder(String.valueOf(xiangQingID)).toString(), new StringBuilder(String.valueOf(xiangQingID)).toString());
        // dataHelper is assigned in AskLoadTask.doInBackground, which has run by the time an ask
        // can be tapped.
        this.clickListener.fragment.dataHelper.addAskBrowser(this.clickListener.fragment.getActivity(), new StringBuilder(String.valueOf(xiangQingID)).toString());
        Activity activity = this.clickListener.fragment.getActivity();
        if (activity == null) {
            return;
        }
        MobclickAgent.onEvent(activity, "HNWAskInfoViewController");
        Intent intent = new Intent(activity, WenDaXiangQingYe.class);
        intent.putExtra("XiangQingID", "" + xiangQingID);
        activity.startActivity(intent);
    }
}
