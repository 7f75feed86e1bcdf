/*
 * Supplies the three fragments of the coupons ViewPager, creating a new fragment for positions 0,
 * 1 and 2 in that order; getCount fixes the page count at 3.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.TravelsListFragment;
import com.ralnodex.lanneto.teamup.CouponTabFragment1;
import com.ralnodex.lanneto.teamup.CouponTabFragment2;

class UserCouponsPagerAdapter extends FragmentPagerAdapter {
    final ShoppingUserCoupons coupons;

    public UserCouponsPagerAdapter(ShoppingUserCoupons shoppingUserCoupons, FragmentManager fm) {
        super(fm);
        this.coupons = shoppingUserCoupons;
    }

    public CharSequence getPageTitle(int position) {
        // No titles are given; the pages are labeled by the activity's own tab TextViews.
        return null;
    }

    public Fragment getItem(int position) {
        // Any other position yields null; FragmentPagerAdapter only asks for positions below
        // getCount.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new TravelsListFragment();
                break;
            case 1:
                fragment = new CouponTabFragment1();
                break;
            case 2:
                fragment = new CouponTabFragment2();
                break;
        }
        return fragment;
    }

    public int getCount() {
        return 3;
    }
}
