/*
 * Starts uploading the trip notes in the background when a network is available. Otherwise it only
 * shows a toast asking the user to check the network.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class MyTrackUploadClickListener implements OnClickListener {
    
    final TravelsMyTrackActivity activity;
    
    MyTrackUploadClickListener(TravelsMyTrackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // Cleared before each run. In MyTrackUploadTask's draft path, a false value takes
                // the delete branch instead of the update.
                activity.loggedIn = false;
                // The task is kept in activity.pendingTask before it is executed.
                activity.pendingTask = new MyTrackUploadTask(activity);
                // 提交数据
                activity.pendingTask.execute();
            } else {
                ToastUtil.show(activity, "请检查您的网络哦~");
            }
        }
    }
}
