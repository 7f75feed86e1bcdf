/*
 * Supplies the five pages of the Q&A pager, creating each page fragment on its first request and
 * returning the cached instance after that.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** Adapter for the 5 sub-tabs in the wenda ViewPager. */
class WendaPagerAdapter extends FragmentPagerAdapter {
	/**
	 * One cache slot per position; fragment5 serves only positions outside 0–4, which a count of 5
	 * keeps the pager from asking for.
	 */
	private Fragment fragment0, fragment1, fragment2, fragment3, fragment4, fragment5;
	private final WendaFragment owner;

	public WendaPagerAdapter(WendaFragment owner, FragmentManager fm) {
		super(fm);
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 and the default both use AskListFragment, but they are separate instances in
		// separate slots.
		switch (position) {
		case 0:
			if (fragment0 == null)
				fragment0 = new AskListFragment();
			return fragment0;
		case 1:
			if (fragment1 == null)
				fragment1 = new CommentActivityRetryListener();
			return fragment1;
		case 2:
			if (fragment2 == null)
				fragment2 = new WendaListFragment();
			return fragment2;
		case 3:
			if (fragment3 == null)
				fragment3 = new WendaListFragment2();
			return fragment3;
		case 4:
			if (fragment4 == null)
				fragment4 = new WenDaListFragment();
			return fragment4;
		default:
			if (fragment5 == null)
				fragment5 = new AskListFragment();
			return fragment5;
		}
	}
}
