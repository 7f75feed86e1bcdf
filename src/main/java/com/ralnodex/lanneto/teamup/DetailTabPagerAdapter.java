/*
 * Supplies the three tab pages of the product detail pager. It creates a new fragment for each
 * position and takes each page's label from ShopDetailTabFragment's shared title array.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DetailTabPagerAdapter extends FragmentPagerAdapter {
    final ShopDetailTabFragment fragment;

    public DetailTabPagerAdapter(ShopDetailTabFragment shopDetailTabFragment, FragmentManager fm) {
        super(fm);
        this.fragment = shopDetailTabFragment;


    }

    @Override
    public int getCount() {
        // The count follows the title array, three entries, so requested positions are 0 to 2.
        return ShopDetailTabFragment.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new ProductDescriptionFragment();
                break;
            case 1:
                fragment =new ShopRateListFragment();
                break;
            case 2:
                fragment = new ProductDetailFragment();
                break;
            // The default runs only for positions outside 0 to 2, which the count above keeps the
            // pager from asking for.
            default:
                fragment = new ShopRateListFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index in range; with three titles, position 4 gives index 1.
        return ShopDetailTabFragment.tabTitles[position
                % ShopDetailTabFragment.tabTitles.length];
    }
}
