/*
 * Auto-advances JinnangFragment's bannerPager one page every 5000 ms and reposts itself after each
 * step until stop removes it. start clears a pending run first, so callbacks never stack. With
 * BannerPagerAdapter2 the count is Integer.MAX_VALUE, so the wrap to page 0 is practically never
 * reached.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Handler;

@SuppressLint("HandlerLeak")
class BannerAutoScrollHandler2 extends Handler implements Runnable {
    final JinnangFragment fragment;

    BannerAutoScrollHandler2(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        stop();
        //延迟5秒再启动
        postDelayed(this, 5000);
    }

    public void stop() {
        //删除消息队列中的this变量
        removeCallbacks(this);
    }

    @Override
    public void run() {
        //切换
        int currentItem = fragment.bannerPager.getCurrentItem();
        if (fragment.bannerPager.getAdapter() != null) {
            currentItem = (currentItem + 1) >= fragment.bannerPager.getAdapter().getCount() ? 0
                    : currentItem + 1;
        }

        fragment.bannerPager.setCurrentItem(currentItem);
        //延迟后执行
        postDelayed(this, 5000);
    }

}
