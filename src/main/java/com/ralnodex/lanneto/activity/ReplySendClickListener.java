/*
 * Checks the typed reply and, when the network is up, posts it on a new thread through
 * ReplySubmitRunnable.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.ToastUtil;

class ReplySendClickListener implements View.OnClickListener {
final ReplyClickListener dialog;
	ReplySendClickListener(ReplyClickListener dialog) {
        this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

        String replyContent = dialog.replyInput.getText().toString().trim();

        if (null == replyContent || replyContent.equals("")) {
            Toast.makeText(dialog.host.activity.getApplicationContext(),
                    "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The length includes the "@nick:" prefix that ReplyClickListener filled in, so
        // "@ab:hello", at 9 characters, is rejected.
        if (replyContent.length() < 10) {
            ToastUtil.show(dialog.host.activity.getApplicationContext(),
                    "内容必须大于10个字");
            return;
        }

        // ReplySubmitRunnable shows the server's result and dismisses the popup once the reply
        // is made.
        if (dialog.host.activity.networkAvailable) {
            // Runs off the UI thread because the submit makes a network call; without network
            // nothing is sent and no message shows.
            new Thread(new ReplySubmitRunnable(this, replyContent)).start();
        }
	}

}
