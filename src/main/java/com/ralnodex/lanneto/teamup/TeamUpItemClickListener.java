/*
 * Opens the detail activity for a tapped entry of the fragment's teamUps list, passing that
 * entry's ID as a string extra under XiangQingID, after logging an analytics event.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class TeamUpItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TeamUpListFragment fragment;

    TeamUpItemClickListener(TeamUpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Nothing happens when isFastDoubleClick returns true.
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(fragment.getActivity(), "TeamUpInformationViewController");
            // position包含列表头部，减一得到数据下标
            position = position - 1;
            // 获取对应数据的ID
            int XiangQinID = fragment.teamUps.get(position).getID();
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), YueBanXiangQingActivity.class);
            // The ID is sent as a String, so ID 42 becomes "42".
            intent.putExtra("XiangQingID", "" + XiangQinID);
            fragment.startActivity(intent);
        }
    }
}
