/*
 * Click handler that closes the message-sending screen it holds once the tap passes the fast
 * double-click check.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class SendMessageExitListener implements View.OnClickListener {

    final VIPCenterSendMessage activity;

    SendMessageExitListener(VIPCenterSendMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap that NetworkUtils reports as a rapid repeat is dropped, so a double tap counts as
        // one.
        if (NetworkUtils.isFastDoubleClick())
            return;
        activity.finish();
    }
}
