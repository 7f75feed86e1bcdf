/*
 * Opens the comment popup for replying to one entry in the activity's reply list. A click first
 * needs a stored session key and sends the user to login without one. It then records the reply's
 * nickname, team-up ID and IP, and builds a popup with the text box prefilled as "@nickname:".
 * ReplySendClickListener and ReplySubmitRunnable read this listener's sessionKey, replyInput,
 * teamupId and replyIp, so a click must set them before anything is sent.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanneto.http.rq.TeamupReply;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DensityUtil;

class ReplyClickListener implements View.OnClickListener {

    private final int index;

    private int position;

    private RelativeLayout inputLayout;

    String replyIp;

    String sessionKey;

    EditText replyInput;

    String teamupId;
final ReplyAdapter host;
	ReplyClickListener(ReplyAdapter host, int index) {
		this.host = host;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
        // Read on every click, so a login made after the list was built is picked up.
        sessionKey = AppPreferences.getString(
                host.activity.getApplicationContext(), "mSessionKey");
        if (null == sessionKey || sessionKey.equals("")) {
            Toast.makeText(host.activity.getApplicationContext(),
                    "请先登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(
                    host.activity.getApplicationContext(), LoginActivity.class);
            host.activity.startActivity(intent);
            return;
        }

        position = index;
        // The nickname is kept in activity.startAddress and becomes the "@nick:" prefix below.
        host.activity.startAddress = host.activity.replies
                .get(position).getTeamupUser().getCustomNick();
        teamupId = (host.activity.replies.get(position)
                .getTeamupID()) + "";
        replyIp = host.activity.replies.get(position)
                .getReplyIP();

        View contentView = View.inflate(
                host.activity.getApplicationContext(),
                R.layout.comment_in_team_layout, null);

        replyInput = (EditText) contentView
                .findViewById(R.id.et_input);
        String content = "@" + host.activity.startAddress
                + ":";
        replyInput.setText(content);
        // Puts the cursor after the prefix so typing continues the reply.
        replyInput.setSelection(content.length());

        inputLayout = (RelativeLayout) contentView
                .findViewById(R.id.rl_send);
        inputLayout.setOnClickListener(new ReplySendClickListener(this));

        DensityUtil.dipToPx(host.activity, 205);

        // Each click builds a new popup and replaces activity.commentPopup, which
        // ReplySubmitRunnable dismisses after a successful send.
        host.activity.commentPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        host.activity.commentPopup.setOutsideTouchable(true);
        host.activity.commentPopup.setFocusable(true);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // Android versions.
        host.activity.commentPopup.setBackgroundDrawable(new BitmapDrawable());
        host.activity.setWindowAlpha(1f);
        host.activity.commentPopup.setOnDismissListener(new WindowDismissListener(host.activity));
        host.activity.commentPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        // The popup asks for the soft keyboard and resizes with it, so the input row stays above
        // the keyboard.
        host.activity.commentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        host.activity.commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // refreshList only supplies the window to show in; the popup sits at the bottom of the
        // screen.
        host.activity.commentPopup.showAtLocation(host.activity.refreshList, Gravity.BOTTOM, 0, 0);

	}

}
