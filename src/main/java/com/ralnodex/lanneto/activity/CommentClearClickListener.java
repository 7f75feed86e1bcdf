/*
 * Click handler that clears the comment screen's input by writing an empty string into the
 * activity's commentEdit field.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class CommentClearClickListener implements View.OnClickListener {

	final PackTravelsDestinationsCommentActivity activity;

	CommentClearClickListener(PackTravelsDestinationsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.commentEdit.setText("");
	}

}
