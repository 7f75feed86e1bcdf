/*
 * Handles the report item of the travel-note popup menu. It bundles deptnumber 0, the stored
 * email, the note text and id, and ContentTypeID 1, starts YueBanReportActivity with them, then
 * dismisses the popup.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;

class ReportClickListener2 implements View.OnClickListener {
    final MoreMenuClickListener menu;

    ReportClickListener2(MoreMenuClickListener moreMenuClickListener) {
        menu = moreMenuClickListener;
    }

    public void onClick(View paramView)
    {
        Intent intent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putInt("deptnumber", 0);
        String localObject = AppPreferences.getString(menu.task.activity, "Email");
        Object localObject2 = localObject;
        if (localObject == null) {
            localObject2 = "";
        }
        localBundle.putString("mEmail", (String)localObject2);
        // TravelsPreviewTask.updateViews wires the menu only after checking topical is non-null,
        // and this line relies on that.
        localBundle.putString("mContent", menu.task.activity.topical.getTopical());
        localBundle.putString("mId", menu.task.activity.travelsIdText);
        localBundle.putString("ContentTypeID", "1");
        intent.setClass(menu.task.activity, YueBanReportActivity.class);
        intent.putExtras(localBundle);
        menu.task.activity.startActivity(intent);
        menu.popupWindow.dismiss();
    }

}
