/*
 * Records a first view of an ask, then opens its detail screen: it stores the ask ID under its own
 * text as key, reports the view through askService.addAskBrowser, logs an analytics event and
 * starts the detail activity with the ID in the XiangQingID extra.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class AskDetailOpenRunnable implements Runnable {
   final WenDaListFragment3 fragment;
   private final int askId;

   AskDetailOpenRunnable(WenDaListFragment3 wenDaListFragment3, int askId) {
      this.fragment = wenDaListFragment3;
      this.askId = askId;
   }

   @Override
   public void run() {
      AppPreferences.putString(fragment.getActivity(), new StringBuilder(String.valueOf(askId)).toString(), new StringBuilder(String.valueOf(askId)).toString());
      (this.fragment).askService.addAskBrowser(this.fragment.getActivity(), new StringBuilder(String.valueOf(askId)).toString());
      Activity activity = this.fragment.getActivity();
      // The view is recorded before this check, so a detached fragment still counts it but opens
      // nothing.
      if (activity == null) {
         return;
      }
      Intent intent = new Intent(activity, WenDaXiangQingYe.class);
      intent.putExtra("XiangQingID", askId + "");
      MobclickAgent.onEvent(activity, "HNWAskInfoViewController");
      activity.startActivity(intent);
   }
}
