/*
 * Opens the report screen for this team-up with deptnumber 1 and then dismisses the options popup.
 * It passes the activity's email, its address as the content, the team-up ID and content type "4".
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReportFemaleClickListener implements View.OnClickListener {
    final YueBanXiangQingActivity activity;
    
    ReportFemaleClickListener(YueBanXiangQingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // This value of 1 is the only difference from the listener that sends 0.
        bundle.putInt("deptnumber", 1);
        bundle.putString("mEmail", activity.email);
		bundle.putString("mContent", activity.address);
		bundle.putString("mId", activity.xiangQingId);
		bundle.putString("ContentTypeID", "4");
        intent.setClass(activity.getApplicationContext(), YueBanReportActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.pointPopup.dismiss();
    }
}
