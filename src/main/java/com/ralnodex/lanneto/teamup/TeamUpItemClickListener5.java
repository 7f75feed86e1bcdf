/*
 * Opens the detail activity for a tapped team-up entry. It logs an analytics event and passes the
 * entry's ID as a string extra under the key XiangQingID.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.umeng.analytics.MobclickAgent;

class TeamUpItemClickListener5 implements AdapterView.OnItemClickListener
{
    final TeamUpListFragment4 owner;

    TeamUpItemClickListener5(TeamUpListFragment4 teamUpListFragment)
    {
        owner = teamUpListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long j)
    {
        // the pull-to-refresh header occupies position 0
        int id = owner.teamUps.get(index - 1).getID();
        MobclickAgent.onEvent(owner.getActivity(), "TeamUpInformationViewController");
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), YueBanXiangQingActivity.class);
        // The ID is turned into text, so the activity has to read this extra as a string.
        intent.putExtra("XiangQingID", ""+id);
        owner.startActivity(intent);
    }
}
