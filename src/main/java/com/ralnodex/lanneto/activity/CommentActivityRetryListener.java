/*
 * Click listener for TravelsCommentActivity that only hides the soft keyboard for the activity it
 * holds, whichever view was clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class CommentActivityRetryListener implements View.OnClickListener {
	final TravelsCommentActivity context;

	CommentActivityRetryListener(TravelsCommentActivity travelsCommentActivity) {
		context = travelsCommentActivity;
	}

	@Override
    public void onClick(View v) {
        NetworkUtils.hideKeyboard(context);
    }
}
