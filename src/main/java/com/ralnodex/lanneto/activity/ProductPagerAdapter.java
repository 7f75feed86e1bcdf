/*
 * Supplies the product list's four tab fragments in fixed order: ShopPingSaleListFragment,
 * ShopPingPriceListFragment, ShopPingListFragment, then IdSortListFragment.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.IdSortListFragment;
import com.ralnodex.lanneto.teamup.ShopPingListFragment;
import com.ralnodex.lanneto.teamup.ShopPingPriceListFragment;
import com.ralnodex.lanneto.teamup.ShopPingSaleListFragment;

class ProductPagerAdapter extends FragmentPagerAdapter {
	final ShopPingProductListActivity activity;

	public ProductPagerAdapter(ShopPingProductListActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 4; // 总共4个页面
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment tab = null;
		switch (pos) {
		case 0:
			tab = new ShopPingSaleListFragment();
			break;

		case 1:
			tab = new ShopPingPriceListFragment();
			break;

		case 2:
			tab = new ShopPingListFragment();
			break;

		case 3:
			tab = new IdSortListFragment();
			break;

		// Positions outside 0 to 3 fall back to the first tab's fragment; with getCount fixed at
		// 4, the pager does not ask for them.
		default:
			tab = new ShopPingSaleListFragment();
			break;
		}
		return tab;
	}
}
