/*
 * Renders the activity's replies list as item_travels_comment rows, each showing the time, text,
 * nickname and avatar of the reply at that position. Each row also gets a report-menu listener and
 * an avatar listener that keep this adapter and the position. Those listeners call
 * replies.get(position) only when clicked, so they act on whatever reply sits at that index at
 * that moment.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lanneto.http.rq.ForumUser;
import com.ralnodex.lanneto.R;

class CommentItemAdapter extends BaseAdapter {
    /**
     * Holds the text of the last row bound and is overwritten on every getView call.
     */
    private String replyContent;

	final TravelsCommentActivity activity;

	CommentItemAdapter(TravelsCommentActivity travelsCommentActivity) {
		activity = travelsCommentActivity;
	}

	@Override
    public int getCount() {
        return activity.replies.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LinearLayout.inflate(activity, R.layout.item_travels_comment, null);
            holder = new CommentViewHolder2(activity, convertView);
        } else {
            // Recycled views carry their holder as the tag set when they were first inflated.
            holder = (CommentViewHolder2) convertView.getTag();
        }
        String postTime = activity.replies.get(position).getCreateTime();
        // A null time clears the recycled row's previous text.
        if (postTime != null) {
            holder.timeText.setText(postTime);
        } else {
            holder.timeText.setText("");
        }
        replyContent = activity.replies.get(position).getReplyContext();
        holder.contentText.setText(replyContent);

        ForumUser user = activity.replies.get(position).getUser();
        // Without a user, the nickname and avatar are cleared.
        if (user != null) {
            String nickname = user.getCustomNick();
            holder.nickText.setText(nickname);
            String avatar = user.getFace();
            activity.imageLoader.displayImage(avatar, holder.userAvatar, activity.avatarOptions);
        } else {
            holder.nickText.setText("");
            activity.imageLoader.displayImage(null, holder.userAvatar, activity.avatarOptions);
        }
        // New listeners are created on every bind, so a recycled row never keeps the position of
        // the reply it showed before.
        holder.reportButton.setOnClickListener(new ReplyReportMenuListener(this, position));
        holder.userAvatar.setOnClickListener(new ReplyUserClickListener(this, position));

        // Only the last reply's row shows the divider: with five replies, position 4 gets VISIBLE
        // and positions 0 to 3 get GONE. Both branches set visibility because a recycled row keeps
        // its old state.
        if (position==activity.replies.size()-1) {
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }

        return holder.itemView;
    }
}
