/*
 * Serves the logistics pager straight from the activity's fragments and titles lists that
 * LogisticsLoadTask fills. The page count, order and titles therefore follow those lists as they
 * stand whenever the pager asks.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PhysicalDistributionPagerAdapter extends FragmentPagerAdapter
{
	final ShoppingVIPPhysicalDistribution activity;
	
	public PhysicalDistributionPagerAdapter(ShoppingVIPPhysicalDistribution activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}

	public int getCount()
	{
		return activity.fragments.size();
	}

	public Fragment getItem(int position)
	{
		return (Fragment)activity.fragments.get(position);
    }
	
	public CharSequence getPageTitle(int page)
	{
		return (CharSequence)activity.titles.get(page);
	}
}
