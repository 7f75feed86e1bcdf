/*
 * Supplies the fragments for the details screen's tabs, taking the tab count and titles from the
 * activity's static tabTitles array.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.ShopDetailTabFragment;
import com.ralnodex.lanneto.teamup.ShopPingDetailsFragment;

public class DetailsPagerAdapter2 extends FragmentPagerAdapter {
	final ShopPingDetailsActivity activity;

	public DetailsPagerAdapter2(ShopPingDetailsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return ShopPingDetailsActivity.tabTitles.length;
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment tab = null;
		switch (pos) {
		case 0:
			tab = new ShopPingDetailsFragment();
			break;
		case 1:
			// The tab at position 1 is a ShopDetailTabFragment that is also stored on the
			// activity, giving the activity a reference to it. FragmentPagerAdapter calls getItem
			// only when it first creates a page's fragment.
			activity.detailTabFragment = new ShopDetailTabFragment();
			tab = activity.detailTabFragment;
			break;
		default:
			tab = new ShopPingDetailsFragment();
			break;
		}
		return tab;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index in range; for example, with two titles, position 3 maps to
		// index 1.
		return ShopPingDetailsActivity.tabTitles[position
				% ShopPingDetailsActivity.tabTitles.length];
	}
}
