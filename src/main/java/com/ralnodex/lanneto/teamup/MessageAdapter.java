/*
 * Binds the fragment's messages list to the message list view, one row per message showing sender
 * nickname, avatar, content and time. Counts and items come straight from the fragment's list, so
 * a reload only needs to change that list and notify. Rows are recycled through a
 * MessageViewHolder kept in each view's tag, and avatars use the fragment's rounded image options.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class MessageAdapter extends BaseAdapter {
    
    MessageAdapter(MessageFragment fragment) {
        this.fragment = fragment;
    }
    
    final MessageFragment fragment;

    @Override
    public int getCount() {
        // A null list, before the first load, gives zero rows.
        if (fragment.messages != null) {
            return fragment.messages.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (fragment.messages != null) {
            return fragment.messages.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder = null;
        // New rows are inflated and their four views cached in a holder. Recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.view_listview_message, null);
            holder = new MessageViewHolder(fragment);
            convertView.setTag(holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_msg_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.txt_msg_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_msg_time);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.img_avatar);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        // There is no null check here because the list only asks for positions below getCount,
        // which is 0 while messages is null. Each message must carry a user, whose nickname and
        // face URL are shown.
        String time = fragment.messages.get(position).getMessage_Time();
        String name = fragment.messages.get(position).getUser().getCustomNick();
        String avatarUrl = fragment.messages.get(position).getUser().getFace();
        // The image loader fills the avatar view asynchronously from the URL.
        ImageLoader.getInstance().displayImage(avatarUrl, holder.avatarView, fragment.imageOptions);
        String content = fragment.messages.get(position).getMessage_Content();
        holder.nameView.setText(name);
        holder.contentView.setText(content);
        holder.timeView.setText(time);
        return convertView;
    }
}
