/*
 * Hosts the detail tabs: a ViewPager filled by DetailTabPagerAdapter, with a TabPageIndicator
 * above it. Each page change sends the matching title from tabTitles to the host activity.
 * Analytics page start and end calls follow the fragment's resume and pause.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

public class ShopDetailTabFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * The order matches the DetailTabPagerAdapter positions: 0 is the description, 1 the rate list
     * and 2 the detail fragment.
     */
    static final String[] tabTitles = new String[]{"宝贝详情", "全部评论", "售后服务"};
    protected View rootView;
    protected Context appContext;
    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    private ShopPingDetailsActivity activity;

    /**
     * Works only after onCreateView has assigned viewPager; before that it throws
     * NullPointerException.
     */
    public void setCurrentTab(int tab) {
        viewPager.setCurrentItem(tab);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context is kept rather than the Activity, so it stays valid beyond the
        // host activity.
        appContext = activity.getApplicationContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.shop_detail_tab, container, false);
        // The host must be a ShopPingDetailsActivity, or this cast throws ClassCastException.
        activity = (ShopPingDetailsActivity) getActivity();
        tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.tab_indicator);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager_mylibrary);
        // A limit of 3 is at least the page count, so all three child fragments stay created while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        viewPager.setAdapter(new DetailTabPagerAdapter(this, fragmentManager));

        tabIndicator.setViewPager(viewPager);
        // The indicator installs itself as the pager's page-change listener in setViewPager, so
        // this fragment listens through the indicator, after that call.
        tabIndicator.setOnPageChangeListener(this);

        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Each selected page pushes its title to the activity; positions other than 0, 1 and 2
        // change nothing.
        if (position == 0) {
            activity.setTabTitle(ShopDetailTabFragment.tabTitles[0]);
        } else if (position == 1) {
            activity.setTabTitle(ShopDetailTabFragment.tabTitles[1]);
        } else if (position == 2) {
            activity.setTabTitle(ShopDetailTabFragment.tabTitles[2]);
        }
    }

    // 页面统计结束
    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one in onResume, so each start is paired with an end.
        MobclickAgent.onPageEnd("ShopPingDetailsFragment2");
    }

    // 页面统计开始
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShopPingDetailsFragment2");
    }
}
