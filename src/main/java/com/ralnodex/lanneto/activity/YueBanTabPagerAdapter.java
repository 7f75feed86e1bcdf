/*
 * Supplies the fragments for the team-up pager. The page count and titles come from the activity's
 * static tabTitles. Each position creates a new fragment, and positions past 2 fall back to the
 * same type as position 0.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.MyTeamUpFragment;
import com.ralnodex.lanneto.teamup.TeamUpFragment;
import com.ralnodex.lanneto.teamup.TeamUpListFragment2;

// 约伴模块中的标签viewPager
class YueBanTabPagerAdapter extends FragmentPagerAdapter {
	
	final YueBanMyYueBanActivity activity;
	
	public YueBanTabPagerAdapter(YueBanMyYueBanActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return YueBanMyYueBanActivity.tabTitles.length;
	}
	
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so
		// each call builds a fresh instance.
		switch (position) {
			case 0:
				fragment = new MyTeamUpFragment();
				break;
			case 1:
				fragment = new TeamUpFragment();
				break;
			case 2:
				fragment = new TeamUpListFragment2();
				break;
			default:
				fragment = new MyTeamUpFragment();
				break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside tabTitles; with three titles, position 4 shows title
		// 1.
		return YueBanMyYueBanActivity.tabTitles[position % YueBanMyYueBanActivity.tabTitles.length];
	}
}
