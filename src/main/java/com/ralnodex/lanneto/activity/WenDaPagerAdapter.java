/*
 * ViewPager adapter for the ask screen with two fixed pages. It builds a new AskFilterFragment for
 * position 0 and a new AskPhotoFragment for position 1 on each getItem call.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.AskFilterFragment;
import com.ralnodex.lanneto.teamup.AskPhotoFragment;

/**
 * 问答分页适配器
 * 
 * 管理我要问页面的两个Fragment
 * 
 */
class WenDaPagerAdapter extends FragmentPagerAdapter {
    
    /** 所属的WenDaWoYaoWen实例 */
    final WenDaWoYaoWen activity;

    /**
     * 创建问答分页适配器
     * 
     * @param activity 所属的WenDaWoYaoWen实例
     * @param fm Fragment管理器
     */
    public WenDaPagerAdapter(WenDaWoYaoWen activity, FragmentManager fm) {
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
        // This count must match the cases in getItem, or extra positions would show the default
        // fragment.
        return 2;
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
        
        // Position 0 gives the filter page and position 1 the photo page.
        switch (position) {
            case 0:
                fragment = new AskFilterFragment();
                break;
            case 1:
                fragment = new AskPhotoFragment();
                break;
            default:
                // Any position other than 0 or 1 falls back to the filter page rather than
                // returning null.
                fragment = new AskFilterFragment();
                break;
        }
        
        return fragment;
    }
}
