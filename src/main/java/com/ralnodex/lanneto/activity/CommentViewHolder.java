/*
 * Holds the two image views of one comment row, along with a link back to its activity.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

class CommentViewHolder {
		
		final PackCookingCommentActivity activity;
		CommentViewHolder(PackCookingCommentActivity activity){
			this.activity=activity;
		}
		ImageView firstImage;
		ImageView secondImage;
}
