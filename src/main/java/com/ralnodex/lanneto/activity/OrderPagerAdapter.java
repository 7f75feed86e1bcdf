/*
 * Gives the order screen's pager six fixed pages, building a new fragment of a different type for
 * each position.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.MyOrderNopayFragment;
import com.ralnodex.lanneto.teamup.MyTradesFragment;
import com.ralnodex.lanneto.teamup.NoSendOrderFragment;
import com.ralnodex.lanneto.teamup.NotTakeOrderFragment;
import com.ralnodex.lanneto.teamup.TradeListFragment;
import com.ralnodex.lanneto.teamup.TradeListFragment2;

class OrderPagerAdapter extends FragmentPagerAdapter
{
	final ShoppingVIPMyOrder activity;

	public OrderPagerAdapter(ShoppingVIPMyOrder activity,FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}

	public int getCount()
	{
		// This count must equal the number of switch cases below and the six tab labels that
		// OrderTabPageListener colours by index.
		return 6;
	}

	public Fragment getItem(int position)
	{
		Fragment fragment = null;
		
		switch(position)
		{
		case 0:
			fragment = new TradeListFragment();
			break;
		case 1:
			fragment = new MyTradesFragment();
			break;
		case 2:
			fragment = new MyOrderNopayFragment();
			break;
		case 3:
			fragment = new NoSendOrderFragment();
			break;
		case 4:
			fragment = new NotTakeOrderFragment();
			break;
		case 5:
			fragment = new TradeListFragment2();
			break;
		}
		
		// A position outside 0–5 matches no case, so null is returned.
		return fragment;
    }
	
	public CharSequence getPageTitle(int page)
	{
		// No titles are supplied, because the tab labels are separate text views on the activity.
		return null;
	}
}
