/*
 * Binds each entry of the fragment's asks list into a recycled row showing poster, title, text, up
 * to three thumbnails, reply count, type, destination and rewards. The adapter keeps no list of
 * its own. It reads the fragment's asks, destinationNames, currentUserId and imageOptions on every
 * bind, so a redraw shows whatever AskLoadTask last stored there. Each row's reply area gets an
 * AskReplyClickListener, which writes this adapter's sessionKey and popupWindow fields when the
 * reply popup is opened.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskUser;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AskListAdapter2 extends BaseAdapter {

    /**
     * Set by AskReplyClickListener each time a reply popup is opened, so it holds only the most
     * recent popup.
     */
    PopupWindow popupWindow;
    /**
     * Filled from the "mSessionKey" preference by AskReplyClickListener just before it decides
     * between login and reply.
     */
    String sessionKey;
    final VipAskFragment fragment;

    public AskListAdapter2(VipAskFragment fragment) {
        this.fragment=fragment;

    }

    @Override
    public int getCount() {
        // Returning 0 while asks is still null lets the list be attached before the first load
        // finishes.
        return this.fragment.asks != null ? this.fragment.asks.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.asks != null ? this.fragment.asks.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AskViewHolder5 holder;

        // Rows are recycled. A new row inflates the layout and caches its child views in an
        // AskViewHolder5 stored as the tag.
        if (convertView == null) {
            convertView =View.inflate(fragment.getActivity(), R.layout.ask_list_item,null);
            holder = new AskViewHolder5(this.fragment);
            convertView.setTag(holder);
            holder.avatar=(ImageView) convertView.findViewById(R.id.userHead);
            holder.rewards = (TextView) convertView.findViewById(R.id.rewards);
            holder.nickname =(TextView) convertView.findViewById(R.id.nickname);
            holder.destinationName = (TextView) convertView.findViewById(R.id.destName);
            holder.typeName = (TextView) convertView.findViewById(R.id.typeName);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.pic1 =(ImageView) convertView.findViewById(R.id.pic1);
            holder.pic2 =(ImageView) convertView.findViewById(R.id.pic2);
            holder.pic3 =(ImageView) convertView.findViewById(R.id.pic3);
            holder.replyCount = (TextView) convertView.findViewById(R.id.replyCount);
            holder.postTime = (TextView)convertView.findViewById(R.id.postTime);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.replyLayout);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.askItemLayout);
        } else {
            holder = (AskViewHolder5) convertView.getTag();
        }



        // The reply area is hidden on the user's own asks. currentUserId is a string, so the
        // numeric poster id is turned into one before comparing, e.g. 42 becomes "42".
        int userId=this.fragment.asks.get(position).getUserID();
        if (this.fragment.currentUserId != null && this.fragment.currentUserId.equals(new StringBuilder(String.valueOf(userId)).toString())) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }

        if (this.fragment.asks.get(position) != null) {

            AskUser user = this.fragment.asks.get(position).getUser();
            if (user != null) {
                String nickName = user.getCustomNick();
                holder.nickname.setText(nickName);

                String face = user.getFace();
                ImageLoader.getInstance().displayImage(face, holder.avatar, this.fragment.imageOptions);
            }
            String postTime = this.fragment.asks.get(position).getPostTime();
            holder.postTime.setText(postTime);

            String title = this.fragment.asks.get(position).getTitle();
            holder.title.setText(title);

            String content = this.fragment.asks.get(position).getAskContext();
            holder.content.setText(content);

            // All three thumbnails are reset to the placeholder first, so a recycled row does not
            // show the previous ask's pictures while the new ones load.
            holder.pic1.setImageResource(R.drawable.default_image);
            holder.pic2.setImageResource(R.drawable.default_image);
            holder.pic3.setImageResource(R.drawable.default_image);

            List<String> pics = this.fragment.asks.get(position).getPics();
            // The nested checks show as many thumbnails as there are URLs, capped at three. With
            // two URLs, pic1 and pic2 are shown and pic3 is gone; with none, all three are gone.
            // URLs past the third are not shown.
            if (pics.size() > 0) {
                holder.pic1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(pics.get(0), holder.pic1, this.fragment.imageOptions);
                if (pics.size() > 1) {
                    holder.pic2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(pics.get(1), holder.pic2, this.fragment.imageOptions);
                    if (pics.size() > 2) {
                        holder.pic3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(pics.get(2), holder.pic3, this.fragment.imageOptions);
                    } else {
                        holder.pic3.setVisibility(View.GONE);
                    }
                } else {
                    holder.pic2.setVisibility(View.GONE);
                    holder.pic3.setVisibility(View.GONE);
                }
            } else {
                holder.pic3.setVisibility(View.GONE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic1.setVisibility(View.GONE);
            }

            // The reply count is shown as plain digits, e.g. 5 becomes "5".
            int replyCount = this.fragment.asks.get(position).getReplys();
            holder.replyCount.setText(new StringBuilder(String.valueOf(replyCount)).toString());


            String typeName = this.fragment.asks.get(position).getTypeName();
            holder.typeName.setText(typeName);

            // destinationNames is read with the same position as asks. When it is empty, the
            // destination text is cleared so a recycled row does not keep its previous one.
            if (this.fragment.destinationNames != null && this.fragment.destinationNames.size() > 0) {
                holder.destinationName.setText(this.fragment.destinationNames.get(position));
            } else {
                holder.destinationName.setText("");
            }

            // Rewards are shown as the number followed by "分", e.g. 20 becomes "20分".
            holder.rewards.setText(new StringBuilder(String.valueOf(this.fragment.asks.get(position).getRewards())).append("分").toString());
            // A new listener is created on every bind so that it captures the current position. A
            // recycled row then replies to the ask it now shows, not the one it was first built
            // for.
            holder.container.setOnClickListener(new AskReplyClickListener(this,	position));

        }

        return convertView;
    }

}
