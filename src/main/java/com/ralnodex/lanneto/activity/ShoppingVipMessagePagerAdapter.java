/*
 * Supplies the two pages of the message screen: position 0 is a SystemMessageFragment and position
 * 1 is a MessageListFragment.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.MessageListFragment;
import com.ralnodex.lanneto.teamup.SystemMessageFragment;

class ShoppingVipMessagePagerAdapter extends FragmentPagerAdapter {
	final ShoppingVipSystemMessageActivity context;

	public ShoppingVipMessagePagerAdapter(ShoppingVipSystemMessageActivity shoppingVipSystemMessageActivity, FragmentManager fm) {
        super(fm);
		context = shoppingVipSystemMessageActivity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // A new fragment is built on each call. FragmentPagerAdapter calls this only when no
        // fragment for that position is already held by the manager.
        switch (position) {
            case 0:
                fragment = new SystemMessageFragment();
                break;

            case 1:
                fragment = new MessageListFragment();
                break;

            // This case is not reached while getCount returns 2; it only keeps the result
            // non-null.
            default:
                fragment = new SystemMessageFragment();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
