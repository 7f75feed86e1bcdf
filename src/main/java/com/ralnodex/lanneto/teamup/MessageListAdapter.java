/*
 * Adapts the owning fragment's messages list to rows of the pull-to-refresh list. It reads the
 * list on every call, so notifyDataSetChanged after a load also shows appended pages.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class MessageListAdapter extends BaseAdapter {

    final MessageListFragment owner;

    MessageListAdapter(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Returns 0 while no load has produced a list yet.
        return owner.messages != null ? owner.messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return owner.messages != null ? owner.messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID; message IDs are not used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings its holder in the tag; only a new row pays for inflation and
        // findViewById.
        MessageViewHolder3 holder = null;
        if (convertView == null) {
            convertView = View.inflate(owner.getActivity(), R.layout.message_item, null);
            holder = new MessageViewHolder3(owner);
            convertView.setTag(holder);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_view_083e);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
        } else {
            holder = (MessageViewHolder3) convertView.getTag();

        }
        // Every row hides its icon, recycled rows included.
        holder.iconView.setVisibility(View.GONE);
        String messageTime = owner.messages.get(position).getMessage_Time();
        String messageTitle = owner.messages.get(position).getMessage_Title();
        String messageContent = owner.messages.get(position).getMessage_Content();
        holder.titleView.setText(messageTitle);
        holder.contentView.setText(messageContent);
        holder.timeView.setText(messageTime);

        return convertView;
    }

}
