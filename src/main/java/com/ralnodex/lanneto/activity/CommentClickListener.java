package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Hands the activity to NetworkUtils.openNetworkSettings; keeps no state of its own.
 */
class CommentClickListener implements View.OnClickListener {
    final PackRecreationCommentActivity activity;
    CommentClickListener(PackRecreationCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetworkUtils.openNetworkSettings(activity);
    }
}
