/*
 * Turns pull gestures on the fragment's list into AskLoadTask runs. A header pull resets to page 1
 * and reloads. A footer pull advances pageIndex so that the task fetches the next page for
 * appending. Before either, the current time is written as the last-updated label.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AskRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final VipAskFragment fragment;

    AskRefreshListener(VipAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String str = DateUtils.formatDateTime(this.fragment.getActivity().getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str);
        if (this.fragment.listView.isHeaderShown()) {
            // pageNumber is updated here as well as in the task's onPreExecute, so both stay in
            // step with pageIndex.
            this.fragment.pageIndex = 1;
            this.fragment.pageNumber = String.valueOf(this.fragment.pageIndex);
            this.fragment.refreshTask=new AskLoadTask(fragment);
            this.fragment.refreshTask.execute();
        } else if (this.fragment.listView.isFooterShown()) {
            // Moving from page 1 to page 2 sets pageNumber to "2" for the new task.
            this.fragment.pageIndex++;
            this.fragment.pageNumber = String.valueOf(this.fragment.pageIndex);
            this.fragment.loadMoreTask = new AskLoadTask(this.fragment);
            this.fragment.loadMoreTask.execute();
        }
    }
}
