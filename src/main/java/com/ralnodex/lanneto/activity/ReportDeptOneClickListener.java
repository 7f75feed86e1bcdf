/*
 * Opens YueBanReportActivity to report the current question. It passes deptnumber 1, the
 * activity's emailText, the first question's title and ID, and ContentTypeID "0". askList must
 * hold at least one question when the button is tapped.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 问题反馈按钮监听器（deptnumber 为 1）
 * 
 */
class ReportDeptOneClickListener implements View.OnClickListener {
    final WenDaXiangQingYe detailActivity;

    /**
     * @param detailActivity 详情页
     */
    ReportDeptOneClickListener(WenDaXiangQingYe detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // This value is the only difference from ReportDeptZeroClickListener.
        bundle.putInt("deptnumber", 1);
        bundle.putString("mEmail", detailActivity.emailText);
        bundle.putString("mContent", detailActivity.askList.get(0).getTitle());
        bundle.putString("mId", "" + detailActivity.askList.get(0).getID());
        bundle.putString("ContentTypeID", "0");
        intent.setClass(detailActivity, YueBanReportActivity.class);
        intent.putExtras(bundle);
        detailActivity.startActivity(intent);
    }

}
