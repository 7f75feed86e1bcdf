/*
 * ViewPager adapter for the Q&A menu screen with three fixed pages. Each getItem call builds a new
 * fragment for its position: WenDaListFragment2, WenDaCaiDanFragment and WenDaListFragment3 in
 * that order.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.WenDaCaiDanFragment;
import com.ralnodex.lanneto.teamup.WenDaListFragment2;
import com.ralnodex.lanneto.teamup.WenDaListFragment3;

/**
 * 菜单分页适配器
 * 
 * 管理问答菜单的三个页面
 * 
 */
class CaiDanPagerAdapter extends FragmentPagerAdapter {
    
    /** 所属的Activity */
    final WenDaCaiDanActivity activity;

    /**
     * 创建菜单分页适配器
     * 
     * @param activity 所属的Activity
     * @param fm Fragment管理器
     */
    public CaiDanPagerAdapter(WenDaCaiDanActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * 获取页面数量
     * 
     * @return 页面数量
     */
    @Override
    public int getCount() {
        // This count must match the cases in getItem. Raising it without adding a case would show
        // the first page's fragment again.
        return 3;
    }

    /**
     * 获取指定位置的Fragment
     * 
     * @param position 页面位置
     * @return Fragment 对应的Fragment
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        
        // The position picks the fragment class. Position 1, for example, gives the middle
        // WenDaCaiDanFragment.
        switch (position) {
            case 0:
                fragment = new WenDaListFragment2();
                break;
            case 1:
                fragment = new WenDaCaiDanFragment();
                break;
            case 2:
                fragment = new WenDaListFragment3();
                break;
            default:
                // Positions outside 0 to 2 fall back to the first page's fragment instead of
                // returning null.
                fragment = new WenDaListFragment2();
                break;
        }
        
        return fragment;
    }
}
