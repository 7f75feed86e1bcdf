/*
 * Tracks the comment input. On each change the counter view shows the length out of 50, and the
 * send button switches between its enabled and disabled background, with one text color when there
 * is text and another when it is empty. After each change, reaching exactly 50 characters shows a
 * limit toast.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ToastUtil;

class CommentTextWatcher implements TextWatcher {
	final TravelsCommentActivity context;

	CommentTextWatcher(TravelsCommentActivity travelsCommentActivity) {
		context = travelsCommentActivity;
	}

	@Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // For example, 12 characters show "12/50".
        context.tabLikeView.setText(s.length() + "/50");
        if (s.length() > 0) {
            context.sendButton.setBackgroundResource(R.drawable.comment_send_button_enable_shape);
            context.sendButton.setTextColor(Color.parseColor("#FF9C01"));
        }
        else {
            context.sendButton.setBackgroundResource(R.drawable.comment_send_button_disable_shape);
            context.sendButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly 50 characters shows the toast, and anything below 50 enables the input again.
        // Lengths above 50 do neither.
        if (s.length() == 50) {
            ToastUtil.showCentered(context, "最多可以输入50个字哦");
        } else if (s.length() < 50) {
        	context.commentInput.setEnabled(true);
        }
    }
}
