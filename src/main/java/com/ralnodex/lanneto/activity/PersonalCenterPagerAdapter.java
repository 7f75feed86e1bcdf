/*
 * Supplies the three personal center pages: PublishListFragment, CollectFragment and
 * NoPublishFragment at indexes 0, 1 and 2. FragmentPagerAdapter calls getItem only when it holds
 * no fragment for an index yet. Page titles are null.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.CollectFragment;
import com.ralnodex.lanneto.teamup.NoPublishFragment;
import com.ralnodex.lanneto.teamup.PublishListFragment;

class PersonalCenterPagerAdapter extends FragmentPagerAdapter {
    final TravelsPersonalCenterActivity activity;

    public PersonalCenterPagerAdapter(TravelsPersonalCenterActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int index) {

        // An index outside 0 to 2 returns null; getCount keeps the pager inside that range.
        Fragment fragment = null;

        switch (index) {
            case 0:
                fragment = new PublishListFragment();
                break;

            case 1:
                fragment = new CollectFragment();
                break;

            case 2:
                fragment = new NoPublishFragment();
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return null;
    }
}
