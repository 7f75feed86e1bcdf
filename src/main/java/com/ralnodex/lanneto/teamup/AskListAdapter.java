/*
 * Binds HomeFragment's askList of questions to list rows built from item_discovery_list. Each row
 * shows the poster's nickname and face image, the title, the reply count, the type name, a tag
 * text taken from the host's bitmapUrls at the same position, and a relative posting time. Row
 * views are looked up once and cached in an AskViewHolder stored in the row's tag. The owner area
 * is hidden for the host's own posts, which are matched by comparing host.userId with the post's
 * numeric user ID as text.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.AskUser;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 问答列表适配器
 */
class AskListAdapter extends BaseAdapter {
    final HomeFragment host;

    AskListAdapter(HomeFragment host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem gives null in the same case.
        return host.askList != null ? host.askList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return host.askList != null ? host.askList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        AskViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(host.getActivity(),
                    R.layout.item_discovery_list, null);
            holder = new AskViewHolder(host);
            convertView.setTag(holder);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_my_icon_iv);
            holder.nickName = (TextView) convertView
                    .findViewById(R.id.item_my_nickname_tv);
            holder.tagText = (TextView) convertView.findViewById(R.id.item_tag_text_tv);
            holder.typeName = (TextView) convertView.findViewById(R.id.item_type_name_tv);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.item_title_text_tv);
            holder.replyCount = (TextView) convertView
                    .findViewById(R.id.item_reply_text_tv);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.item_time_text_tv);
            holder.ownerLayout = (RelativeLayout) convertView
                    .findViewById(R.id.owner_layout);
        } else {
            holder = (AskViewHolder) convertView.getTag();
        }
        // host.userId is a String, so the int user ID is turned into text before equals. A null
        // userId always shows the owner layout.
        int userID = host.askList.get(position).getUserID();
        if (host.userId != null
                && host.userId.equals(new StringBuilder().append(userID).toString())) {
            holder.ownerLayout.setVisibility(View.GONE);
        } else {
            holder.ownerLayout.setVisibility(View.VISIBLE);
        }

        if (host.askList.get(position) != null) {
            AskUser askUser = host.askList.get(position).getUser();
            if (askUser != null) {
                String displayName = askUser.getCustomNick();
                holder.nickName.setText(displayName);

                String imgUrl = askUser.getFace();
                // A null or empty face URL makes the icon INVISIBLE, which keeps its layout space.
                if (imgUrl != null && !imgUrl.equals("")) {
                    holder.icon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imgUrl, holder.icon,
                            host.imageOptions);
                } else {
                    holder.icon.setVisibility(View.INVISIBLE);
                }
            }
            String timeString = host.askList.get(position).getPostTime();
            // The current time is formatted and parsed back with the same pattern. This drops
            // milliseconds, so both times compare at whole-second precision in the device's
            // default time zone.
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String datestring = sdf.format(date);
            // Slash-separated post times are rewritten with dashes so they match the yyyy-MM-dd
            // HH:mm:ss pattern.
            timeString = timeString.replace("/", "-");
            try {
                Date d1 = sdf.parse(datestring);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(d1);
                long time1 = cal1.getTimeInMillis();
                Date d2 = sdf.parse(timeString);
                cal1.setTime(d2);
                long time2 = cal1.getTimeInMillis();

                // 时间差（秒）
                long cha = (time1 - time2) / 1000;
                // Ranges are in seconds: under a minute shows seconds, under an hour minutes,
                // under a day hours, and under a week days. For example, 150 gives 150/60 = 2 分钟前,
                // and 200000 gives 200000/86400 = 2 天前. Other values, including zero, negative
                // differences and a week or more, fall to the date display below.
                if (cha > 0 && cha < 60) {
                    holder.timeText.setText(new StringBuilder().append(cha)
                            .append("秒前").toString());
                } else if (cha > 60 && cha < 3600) {
                    long time = cha / 60;
                    holder.timeText.setText(new StringBuilder().append(time)
                            .append("分钟前").toString());
                } else if (cha > 3600 && cha < 86400) {
                    long time = cha / 60 / 60;
                    holder.timeText.setText(new StringBuilder().append(time)
                            .append("小时前").toString());
                } else {
                    if (cha > 86400 && cha < 604800) {
                        long time = cha / 60 / 60 / 24;
                        holder.timeText.setText(new StringBuilder().append(time)
                                .append("天前").toString());
                    } else {
                        // Formats the post time in GMT+08:00 and cuts at the first space, so only
                        // the yyyy-MM-dd date part is shown. The inner indexOf starts at that
                        // space and finds it again.
                        SimpleDateFormat formatter = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                        holder.timeText
                                .setText(formatter
                                        .format(d2)
                                        .substring(
                                                0,
                                                formatter
                                                        .format(d2)
                                                        .indexOf(
                                                                " ",
                                                                formatter
                                                                        .format(d2)
                                                                        .indexOf(
                                                                                " "))));
                    }

                }
            } catch (ParseException e) {
                // On a parse failure the trace is printed and timeText is left unchanged, while
                // title, replies and type are still set below.
                e.printStackTrace();
            }

            String titleString = host.askList.get(position).getTitle();
            holder.titleText.setText(titleString);

            int replys = host.askList.get(position).getReplys();
            holder.replyCount.setText(new StringBuilder().append(replys).toString());

            String typeName = host.askList.get(position).getTypeName();
            holder.typeName.setText(typeName);
            // tagText is only written when bitmapUrls has entries, and it then reads the entry at
            // the row's position, so that list must be at least as long as askList.
            if (host.bitmapUrls != null && host.bitmapUrls.size() > 0) {
                holder.tagText.setText(host.bitmapUrls.get(position));
            }
        }
        return convertView;
    }
}
