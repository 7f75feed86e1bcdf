/*
 * Opens the send-message screen for the VIP centre's target user when a session key is present,
 * otherwise sends the user to login. Both paths log an analytics event first, and quick repeated
 * taps are ignored.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class VipMessageClickListener implements View.OnClickListener {
    final VIPCenterActivity activity;

    VipMessageClickListener(VIPCenterActivity centerActivity) {
        activity = centerActivity;
    }

    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()){
            if (activity.sessionKey!=null && !activity.sessionKey.isEmpty()){
                MobclickAgent.onEvent(activity, "VIPCenterSendMessage");
                Intent intent = new Intent(activity, VIPCenterSendMessage.class);
                intent.putExtra("send_message_to", String.valueOf(activity.targetUserId));
                activity.startActivity(intent);
            }else {
                ToastUtil.show(activity,"你还没有登陆，请先登录哦");
                MobclickAgent.onEvent(activity, "LoginViewController");
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                // The VIP centre is finished on the login path, so leaving the login screen does
                // not return to it.
                activity.finish();
            }
        }
    }

}
