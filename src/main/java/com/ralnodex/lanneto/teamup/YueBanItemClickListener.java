/*
 * Opens the detail screen for a tapped team-up entry. Rapid double taps are ignored, and each real
 * tap logs an analytics event.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class YueBanItemClickListener implements AdapterView.OnItemClickListener {

    final YueBanHotFragment owner;

    YueBanItemClickListener(YueBanHotFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(!NetworkUtils.isFastDoubleClick()){

            MobclickAgent.onEvent(owner.getActivity(), "TeamUpInformationViewController");

            // Subtracts one because the list's header row takes position 0, so position 1 maps to
            // teamUps index 0.
            int xiangqingID = owner.teamUps.get(position - 1).getID();

            Intent intent = new Intent();
            intent.setClass(owner.getActivity(), YueBanXiangQingActivity.class);
            // The ID is sent as a string; for example, 42 becomes "42".
            intent.putExtra("XiangQingID", "" + xiangqingID);
            owner.startActivity(intent);

        }

    }
}
