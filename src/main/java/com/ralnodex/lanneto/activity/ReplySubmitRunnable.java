package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.utils.ApiService;

/**
 * Posts the comment with the popup's session key, team-up ID and IP, then reloads the replies.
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
        apiservice.addTeamUpComment(
                sender.dialog.host.activity.getApplicationContext(),
                sender.dialog.sessionKey, sender.dialog.teamupId,
                sender.dialog.replyIp, content);
        // The reload only starts while the activity still marks the network as available.
        if (sender.dialog.host.activity.networkAvailable) {
            sender.dialog.host.activity.loadTask = new ReplyLoadTask(
                    sender.dialog.host.activity);
            sender.dialog.host.activity.loadTask
                    .execute();
        }
	}

}
