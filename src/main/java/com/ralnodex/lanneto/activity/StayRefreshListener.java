/*
 * Starts hotel loads from the pull-to-refresh list. Every pull stamps the current date and time as
 * the last-updated label. A pull from the header resets the page to 1, and a pull from the footer
 * moves to the next page. Both set destinationName to the page number as text, then start a new
 * StayLoadTask held in firstLoadTask or moreLoadTask. With no network the refresh ends at once.
 */
package com.ralnodex.lanneto.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StayRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PackTravelsStayActivity activity;

    StayRefreshListener(final PackTravelsStayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        //下拉刷新
        String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        //更新时间显示
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        //从第一页开始刷新
        if (activity.hotelListView.isHeaderShown()) {
            // Page 1 makes StayLoadTask replace the list instead of appending to it.
            activity.pageNumber = 1;
            activity.destinationName = String.valueOf(activity.pageNumber);
            if (activity.networkAvailable) {
                //加载数据
                activity.firstLoadTask = new StayLoadTask(activity);
                activity.firstLoadTask.execute();
            } else {
                refreshView.onRefreshComplete();
            }
        } else if (activity.hotelListView.isFooterShown()) {
            //上拉加载更多
            if (activity.networkAvailable) {
                // The page number advances only when a load will start, so offline pulls skip no
                // page; page 2 becomes 3 and destinationName becomes "3".
                activity.pageNumber++;
                activity.destinationName = String.valueOf(activity.pageNumber);
                //加载数据
                activity.moreLoadTask = new StayLoadTask(activity);
                activity.moreLoadTask.execute();
            } else {
                refreshView.onRefreshComplete();
            }
        }
    }

}
