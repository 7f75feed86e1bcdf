/*
 * Supplies the row of user avatars for TravelsCommentActivity. getCount caps the users shown at
 * six. getView inflates a comment_user_item view or recycles one, finds its CommentViewHolder2
 * through the view's tag, and loads the user's face with the activity's shared imageLoader and
 * avatarOptions.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

class CommentDataHandler extends BaseAdapter {

	final TravelsCommentActivity context;

	CommentDataHandler(TravelsCommentActivity travelsCommentActivity) {
		context = travelsCommentActivity;
	}

	@Override
    public int getCount() {
        // With ten users the count is 6 and with four it is 4, so positions of six or more are
        // never requested.
        return context.users.size() > 6 ? 6 : context.users.size();
    }

    @Override
    public Object getItem(int position) {
        // Neither item lookup nor stable ids are offered; getView reads users straight from the
        // activity by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder2 holder;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.comment_user_item, null);
            holder = new CommentViewHolder2(context, convertView);
        } else {
            // The holder was stored as the view's tag by the CommentViewHolder2 constructor when
            // the view was first inflated.
            holder = (CommentViewHolder2) convertView.getTag();
        }

        String userAvatar = context.users.get(position).getFace();

        // A null or empty face is still handed to the loader, which clears the recycled view's
        // previous avatar and cancels any load still pending for it.
        if (userAvatar != null && !userAvatar.isEmpty()) {
        	context.imageLoader.displayImage(userAvatar, holder.avatar, context.avatarOptions);
        } else {
        	context.imageLoader.displayImage(null, holder.avatar, context.avatarOptions);
        }

        return holder.itemView;
    }
}
