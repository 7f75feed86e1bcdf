/*
 * Empties the comment input of PackCookingCommentActivity when the attached view is tapped.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener{
	final PackCookingCommentActivity host;
	ClearTextClickListener(PackCookingCommentActivity context){
		host = context;
	}
	@Override
	public void onClick(View v) {
		host.commentInput.setText("");
	}
	
}
