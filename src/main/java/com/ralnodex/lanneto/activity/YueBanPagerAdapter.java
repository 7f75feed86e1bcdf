/*
 * Fragment pager for the team-up screen's four tabs. Each fragment is created the first time its
 * position is requested and cached on the activity, so later calls return the same instance. The
 * first tab also becomes the activity's selectionListener.
 */
package com.ralnodex.lanneto.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.NewestTeamUpFragment;
import com.ralnodex.lanneto.teamup.TeamUpListFragment;
import com.ralnodex.lanneto.teamup.TeamUpListFragment3;
import com.ralnodex.lanneto.teamup.YueBanHotFragment;

class YueBanPagerAdapter extends FragmentPagerAdapter {
	
	/** 父Activity */
	final YueBanActivity activity;

	public YueBanPagerAdapter(YueBanActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Must match cases 0 to 3 below; any other index returns null.
		return 4;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Tabs have no titles.
		return null;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = null;
		switch (i) {
		case 0:
			if (activity.tabFragment1 == null) {
				activity.tabFragment1 = new TeamUpListFragment3();
				Bundle args = new Bundle();
				// packIds is passed as "mDestinationID" only when the fragment is first created,
				// so later changes to packIds do not reach it.
				args.putString("mDestinationID", activity.packIds);
				activity.tabFragment1.setArguments(args);
				// The first tab also receives city choices through selectionListener. TeamUpListFragment3
				// must implement OnSelectionListener, or this cast throws ClassCastException.
				activity.selectionListener = (OnSelectionListener) activity.tabFragment1;
			}
			fragment = activity.tabFragment1;
			break;
		case 1:
			if (activity.tabFragment2 == null) {
				activity.tabFragment2 = new YueBanHotFragment();
			}
			fragment = activity.tabFragment2;
			break;
		case 2:
			if (activity.tabFragment3 == null) {
				activity.tabFragment3 = new NewestTeamUpFragment();
			}
			fragment = activity.tabFragment3;
			break;
		case 3:
			if (activity.tabFragment4 == null) {
				activity.tabFragment4 = new TeamUpListFragment();
			}
			fragment = activity.tabFragment4;
			break;
		default:
			break;
		}
		return fragment;
	}
}
