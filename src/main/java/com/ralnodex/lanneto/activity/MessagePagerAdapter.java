/*
 * Supplies the two pages of the private-message screen: position 0 builds a MessageFragment and
 * position 1 builds a ReadMessageFragment.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.MessageFragment;
import com.ralnodex.lanneto.teamup.ReadMessageFragment;

class MessagePagerAdapter extends FragmentPagerAdapter {

    final ShoppingVipPrivateMessageActivity activity;

    public MessagePagerAdapter(ShoppingVipPrivateMessageActivity a, FragmentManager fm) {
        super(fm);
        activity = a;
    }

    @Override
    public int getCount() {
        // The count is fixed at two, so the cases in getItem must stay in step with it.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
        // that page's fragment, so a new instance per call is expected.
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new MessageFragment();
                break;
            case 1:
                fragment = new ReadMessageFragment();
                break;
            // Any position other than 0 or 1 also gets a MessageFragment.
            default:
                fragment = new MessageFragment();
                break;
        }
        return fragment;
    }
}
