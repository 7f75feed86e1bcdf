/*
 * Shows the fragment's team-up list as rows: organiser face and nickname, description, start and
 * end dates, destination name, applicant and reply counts, days and departure address. Each row
 * reads teamUpList at its position and takes the destination name from recommendImages at the same
 * index, relying on HomeDataLoader having filled both lists in matching order.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeamUpAdapter6 extends BaseAdapter {
    final HomeFragment fragment;

    public TeamUpAdapter6(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null team-up list shows no rows; getItem returns null in that case.
        return fragment.teamUpList != null ? fragment.teamUpList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fragment.teamUpList != null ? fragment.teamUpList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "SimpleDateFormat"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        DetailViewHolder2 viewHolder = null;
        // 加载结伴列表界面布局文件主要用于优化listView
        if (convertView == null) {

            LayoutInflater layoutInflater = LayoutInflater.from(fragment
                    .getActivity());
            view = layoutInflater.inflate(R.layout.teamup_list_item5, null,
                    false);
            viewHolder = new DetailViewHolder2(fragment);
            // ViewUtils.inject fills the holder's view fields from the inflated row, and the tag
            // lets recycled rows reuse that holder without another lookup.
            ViewUtils.inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (DetailViewHolder2) view.getTag();
        }

        // 获取结伴发起用户对象
        TeamUpUser teamupUser = fragment.teamUpList.get(position)
                .getTeamupUser();
        if (teamupUser != null) {
            // 获取用户头像
            String coverUrl = teamupUser.getFace();
            if (coverUrl != null && !coverUrl.isEmpty()) {
                // 使用imageLoader组件加载用户头像
                fragment.imageLoader.displayImage(coverUrl,
                        viewHolder.coverImage, fragment.imageOptions);
            }
            // 获取用户昵称并显示到界面
            String nick = teamupUser.getCustomNick();
            viewHolder.nameText.setText(nick);
        }

        // 获取结伴描述并显示到界面
        String desc = fragment.teamUpList.get(position).getDesc();

        viewHolder.dateText.setText(desc);
        String time = fragment.teamUpList.get(position).getStartTime();
        int currentIndex = time.indexOf(" ");
        // The second search starts at the space already found and so returns the same index; days
        // is the text before the first space, e.g. "day time" gives "day".
        int currentEndIndex = time.indexOf(" ", currentIndex);

        String days = time.substring(0, currentEndIndex);

        viewHolder.timeText.setText(days);

        if (fragment.recommendImages != null && fragment.recommendImages.size() > 0) {
            // The destination name is taken at the row's own position, matching how HomeDataLoader
            // filled recommendImages from teamUpList.
            viewHolder.priceText.setText(fragment.recommendImages.get(position));
        }


        // 获取结伴申请人数并显示到界面
        String applys = fragment.teamUpList.get(position).getApplys()
                + "";
        viewHolder.headlineText.setText("已有" + applys + "人加入");
        // 获取结伴天数并显示到界面
        String days2 = fragment.teamUpList.get(position).getDays() + "";
        viewHolder.countText.setText("(" + days2 + "天)");
        // 获取结伴已回复的人数并显示到界面
        int replys = fragment.teamUpList.get(position).getReplys();


        viewHolder.labelText.setText(replys + "");
        String createTime = fragment.teamUpList.get(position)
                .getCreateTime();

        String address = fragment.teamUpList.get(position).getFromAddr();
        // detailText gets the part after the first comma, e.g. "A,B" gives "B"; with no comma
        // indexOf returns -1 so the whole address shows, and statusText always gets the full
        // address.
        int index = address.indexOf(",");
        String fromAddr = address.substring(index + 1);
        viewHolder.detailText.setText(fromAddr);
        viewHolder.statusText.setText(address);
        Date date = new Date();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date2 = sDateFormat.format(date);
        // Slashes become dashes, e.g. "y/m/d" becomes "y-m-d", before createTime is shown in
        // addressText.
        createTime = createTime.replace("/", "-");
        time = time.replace("/", "-");
        viewHolder.addressText.setText(createTime + "");

        String endTime = fragment.teamUpList.get(position).getEndTime();

        // 截取结束时间中空格前的日期部分
        int endIndex = endTime.indexOf(" ");
        // An end time without a space is shown whole instead of being cut.
        String days3 = endIndex >= 0 ? endTime.substring(0, endIndex) : endTime;
        viewHolder.infoText.setText(days3);

        return view;
    }
}
