/*
 * Starts TravelsMapPlayActivity for the previewed travel, passing activity.topical under
 * TRAVELS_PREVIEW_TO_PLAY_TRAVEL after logging an analytics event. A travel with no preview
 * entries shows a toast and opens nothing. Fast repeat taps are ignored.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class TravelsPreviewMapPlayClickListener implements View.OnClickListener {
    final TravelsPreviewActivity activity;

    TravelsPreviewMapPlayClickListener(TravelsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (activity.previews.size() <= 0) {
                ToastUtil.show(activity, "这篇游记里没有片段哦~");
                return;
            }
            MobclickAgent.onEvent(activity, "MapBrowseTravelViewController");
            Intent intent = new Intent(activity, TravelsMapPlayActivity.class);
            intent.putExtra("TRAVELS_PREVIEW_TO_PLAY_TRAVEL", activity.topical);
            activity.startActivity(intent);
        }
    }
}
