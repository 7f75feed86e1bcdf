/*
 * Advances HomeFragment's topBannerPager by one page every 5 seconds, wrapping to page 0 after the
 * last page. start first removes any pending run, so repeated calls leave one callback queued, and
 * run reposts itself until stop is called.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Handler;

@SuppressLint("HandlerLeak")
class BannerAutoScrollHandler extends Handler implements Runnable {
    final HomeFragment host;

    BannerAutoScrollHandler(HomeFragment host) {
        this.host = host;
    }

    public void start() {
        stop();
        // 延迟5秒再启动
        postDelayed(this, 5000);
    }

    public void stop() {
        // 删除消息队列中的this变量
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // 切换
        int currentItem = host.topBannerPager.getCurrentItem();
        if (host.topBannerPager.getAdapter() != null) {
            currentItem = currentItem + 1 >= host.topBannerPager.getAdapter().getCount() ? 0
                    : currentItem + 1;
        }

        host.topBannerPager.setCurrentItem(currentItem);
        // 延迟后执行
        postDelayed(this, 5000);
    }
}
