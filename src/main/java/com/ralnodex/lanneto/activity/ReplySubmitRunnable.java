/*
 * Runs on the worker thread that ReplySendClickListener starts. It reads the session key, team-up
 * ID and IP that ReplyClickListener stored and hands every view change to the UI thread.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * Posts the comment with the popup's session key, team-up ID and IP, shows whether the server
 * took it, then reloads the replies.
 */
class ReplySubmitRunnable implements Runnable {
    private final String content;
final ReplySendClickListener sender;
	ReplySubmitRunnable(ReplySendClickListener sender, String content) {
		this.sender = sender;
		this.content = content;
	}

	@Override
	public void run() {
        ApiService apiservice = new ApiService();
        // Blocking network call; a null result is treated as a failure, the same as false.
        final Boolean sent = apiservice.addTeamUpComment(
                sender.dialog.host.activity.getApplicationContext(),
                sender.dialog.sessionKey, sender.dialog.teamupId,
                sender.dialog.replyIp, content);
        // View changes are posted through runOnUiThread because this code runs on the worker
        // thread.
        sender.dialog.host.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sent != null && sent) {
                    sender.dialog.host.activity.detailTask.notifyDataSetChanged();
                    ToastUtil
                            .show(sender.dialog.host.activity.getApplicationContext(), "回复成功");
                    // The popup closes only on success, so after a failure the typed text stays
                    // for another try.
                    sender.dialog.host.activity.commentPopup.dismiss();
                } else {
                    ToastUtil.show(sender.dialog.host.activity.getApplicationContext(), "服务器连接失败");
                }
            }
        });
        // The reload runs whatever the send result was, as long as the network is up.
        if (sender.dialog.host.activity.networkAvailable) {
            sender.dialog.host.activity.loadTask = new ReplyLoadTask(
                    sender.dialog.host.activity);
            sender.dialog.host.activity.loadTask
                    .execute();
        }
	}

}
