/*
 * Handles pull-to-refresh on the recreation list: pulling down reloads page 1 and pulling up loads
 * the next page. Each case sets pageNumber and sortOrder and starts a new LoadPlaysTask.
 */
package com.ralnodex.lanneto.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecreationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final PackTravelsRecreationActivity activity;

    RecreationRefreshListener(PackTravelsRecreationActivity packTravelsRecreationActivity) {
        this.activity = packTravelsRecreationActivity;
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Stamps the pull header with the current date and time in abbreviated form.
        String label = DateUtils.formatDateTime(activity,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // 下拉更新
        if ((activity.listView).isHeaderShown()) {
            // Without a network no task starts, so the refresh is ended here to stop the spinner.
            if (activity.netConnected) {
                activity.pageNumber = 1;
                // sortOrder carries the page number to LoadPlaysTask, e.g. "1" here.
                activity.sortOrder = String.valueOf(activity.pageNumber);

                // A new task is made each time, since an AsyncTask runs only once.
                activity.refreshTask = new LoadPlaysTask(activity);
                activity.refreshTask.execute();
            } else {
                refreshView.onRefreshComplete();
            }
        }

        // 上拉更新
        else if (activity.listView.isFooterShown()) {
            if (activity.netConnected) {
                // Pulling up requests the next page, e.g. page 2 becomes "3", and LoadPlaysTask
                // appends it to the list.
                activity.pageNumber += 1;
                activity.sortOrder = String.valueOf(activity.pageNumber);

                activity.moreTask = new LoadPlaysTask(activity);
                activity.moreTask.execute();
            } else {
                refreshView.onRefreshComplete();
            }
        }
    }
}
