/*
 * Handles the send button on the comment screen. The typed text is stored in the activity's
 * nickname field. With no session key, the user is sent to LoginActivity. Otherwise, if a network
 * is available, page resets to 1, a CommentLoadTask starts and the input is cleared.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class CommentSendListener implements View.OnClickListener{
	final TravelsCommentActivity context;

	CommentSendListener(TravelsCommentActivity travelsCommentActivity) {
		context = travelsCommentActivity;
	}

	@Override
    public void onClick(View v) {

        // A fast repeat tap or empty input does nothing, with no message.
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        // The text is stored untrimmed, so input of only spaces passes the empty check.
        context.nickname = context.commentInput.getText().toString();
        if (context.nickname.isEmpty()) {
            return;
        }

        // A null or empty sessionKey counts as logged out; the input is left as typed in this
        // branch.
        if (context.sessionKey == null || context.sessionKey.isEmpty()) {
        	ToastUtil.show(context, "你还没有登陆，请先登陆哦~");
            MobclickAgent.onEvent(context, "LoginViewController");
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            if (NetworkUtils.isNetworkAvailable(context)) {
            	context.refreshing = true;
            	context.page = 1;
            	context.pageText = String.valueOf(context.page);
            	
            	context.initialLoadTask = new CommentLoadTask(context);
            	context.initialLoadTask.execute();
            	// The input is cleared only after the task has been started.
            	context.commentInput.setText("");
            } else {

            	ToastUtil.show(context, "请检查你的网络哦~");
            }
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
