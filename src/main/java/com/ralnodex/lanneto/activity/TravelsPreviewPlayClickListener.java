/*
 * Starts TravelsPlayActivity for the previewed travel, passing activity.topical under the same
 * extra key the map player uses, after logging an analytics event. An empty preview list stops at
 * a toast, and quick repeat taps are ignored.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class TravelsPreviewPlayClickListener implements View.OnClickListener {
    final TravelsPreviewActivity activity;

    TravelsPreviewPlayClickListener(TravelsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (activity.previews.size() <= 0) {
                ToastUtil.show(activity, "这篇游记里没有片段哦~");
                return;
            }
            MobclickAgent.onEvent(activity, "playTravelViewController");
            Intent intent = new Intent(activity, TravelsPlayActivity.class);
            intent.putExtra("TRAVELS_PREVIEW_TO_PLAY_TRAVEL", activity.topical);
            activity.startActivity(intent);
        }
    }
}
