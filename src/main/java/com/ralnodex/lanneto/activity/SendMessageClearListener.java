/*
 * Click handler that, when its view is tapped, hides the soft keyboard for the message-sending
 * screen it was built with.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class SendMessageClearListener implements View.OnClickListener {

    final VIPCenterSendMessage activity;

    SendMessageClearListener(VIPCenterSendMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(activity);
    }
}
