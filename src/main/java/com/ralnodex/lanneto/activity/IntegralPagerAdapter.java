/*
 * Supplies the four pages of the integral screen's pager: 0 IntegralLogFragment, 1
 * VipIntegralFragment2, 2 VipIntegralFragment3 and 3 IntegralFragment. Each getItem call builds a
 * new fragment. FragmentPagerAdapter asks only when it holds no fragment for that position, so
 * pages are not rebuilt on each swipe. Any position outside 0–3 falls back to IntegralLogFragment.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.IntegralFragment;
import com.ralnodex.lanneto.teamup.IntegralLogFragment;
import com.ralnodex.lanneto.teamup.VipIntegralFragment2;
import com.ralnodex.lanneto.teamup.VipIntegralFragment3;

class IntegralPagerAdapter extends FragmentPagerAdapter {
	final ShoppingVipIntegralActivity activity;

	public IntegralPagerAdapter(ShoppingVipIntegralActivity activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;
		switch (position) {
		case 0:
			f = new IntegralLogFragment();
			break;
		case 1:
			f = new VipIntegralFragment2();
			break;
		case 2:
			f = new VipIntegralFragment3();
			break;
		case 3:
			f = new IntegralFragment();
			break;
		default:
			f = new IntegralLogFragment();
			break;
		}
		return f;
	}

}
