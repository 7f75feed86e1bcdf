/*
 * Click handler for the send button that reads the typed message, trims it and either starts a
 * SendMessageTask or shows a toast explaining why it did not. The checks run in order: empty text,
 * then the recipientName marker "send_message_error", which selects the daily-limit toast, then
 * network availability.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class SendMessageSubmitListener implements View.OnClickListener {

    final VIPCenterSendMessage activity;

    SendMessageSubmitListener(VIPCenterSendMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick())
            return;

        // The trimmed text is stored on the activity, so a message of only spaces becomes empty
        // and is rejected just below.
        activity.content = activity.messageInput.getText().toString().trim();
        if (activity.content == null || activity.content.isEmpty()) {
            ToastUtil.show(activity, "你还没有填写内容哦");
        } else if (!"send_message_error".equals(activity.recipientName)) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The new task is kept in the activity's sendTask field before it is executed.
                activity.sendTask = new SendMessageTask(activity);
                activity.sendTask.execute();
            } else {
                ToastUtil.show(activity, "请检查你的网络哦");
            }
        } else if ("send_message_error".equals(activity.recipientName)) {
            ToastUtil.show(activity, "您当天发送的私信条数已到上限，请明天再发哦");
        }
    }
}
