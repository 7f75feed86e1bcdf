/*
 * Handles a tap on a row listed by ReleaseTravelsActivity. It takes the activity's current topic
 * ID and the TrevalPre at the tapped position, packs both into a Bundle, and starts the activity
 * that answers the "From_PRE_UPDATE" action, marked with activity_type "release".
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.TrevalPre;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final ReleaseTravelsActivity activity;

	ItemClickListener(ReleaseTravelsActivity paramReleaseTravelsActivity)
	{
		this.activity = paramReleaseTravelsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id)
	{
		int travelid =  activity.forumTopical.getID();
		// The position is a direct index into trevalPres, so row order in the tapped list must
		// match that list.
		TrevalPre trevalPres= activity.trevalPres.get(position);
		
		MobclickAgent.onEvent(activity,"FootPrintViewController");
		Bundle bundle=new Bundle();
		bundle.putInt("travelid", travelid);
		bundle.putSerializable("TrevalPre", trevalPres);
    	Intent openPreIntent=new Intent();
    	// The screen is started by action rather than by class, so the target is whichever
    	// activity declares this action.
    	openPreIntent.setAction("From_PRE_UPDATE");  
    	openPreIntent.putExtra("activity_type", "release");
    	openPreIntent.putExtras(bundle);
    	LanneToApplication.addActivity(activity);
    	activity.startActivity(openPreIntent);
	}
}
