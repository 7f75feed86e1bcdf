/*
 * Supplies the four pages of the VIP center pager, each built from state read off the owning
 * VIPCenterActivity when the page is created. Positions 0 to 2 receive the activity's targetUserId
 * and position 3 receives its user object. No page has a title.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.TeamUpListFragment4;
import com.ralnodex.lanneto.teamup.VipAskFragment;
import com.ralnodex.lanneto.teamup.VipMessageFragment;
import com.ralnodex.lanneto.teamup.VipTravelsFragment;

class VipCenterPagerAdapter extends FragmentPagerAdapter {

    final VIPCenterActivity activity;

    public VipCenterPagerAdapter(VIPCenterActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem, since the pager asks only for positions below
        // this count.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each call creates a new fragment, and any position outside 0 to 3 falls through to
        // return null.
        switch (position) {
            case 0:
                fragment = new VipTravelsFragment(activity.targetUserId);
                break;
            case 1:
                fragment = new TeamUpListFragment4(activity.targetUserId);
                break;
            case 2:
                fragment = new VipAskFragment(activity.targetUserId);
                break;
            case 3:
                fragment = new VipMessageFragment(activity.user);
                break;
            default:
                break;
        }
        return fragment;
    }
}
