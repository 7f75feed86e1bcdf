/*
 * Handles pulls on the trade list. It first stamps the last-updated label with the current date
 * and time. A pull at the top then resets paging to page 1, and a pull at the bottom advances one
 * page; each starts a new TradesLoadTask stored on the fragment so onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class TradeRefreshListener4 implements OnRefreshListener<ListView> {
    final TradeListFragment2 fragment;

    TradeRefreshListener4(TradeListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // FORMAT_ABBREV_ALL shortens month and weekday names in the label.
        String label = DateUtils.formatDateTime(
                fragment.getActivity().getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // If neither end reports as shown, no load starts.
        if (fragment.listView.isHeaderShown()) {
            fragment.pageIndex = 1;
            fragment.pageNumber = String.valueOf(fragment.pageIndex);
            fragment.refreshTask = new TradesLoadTask(fragment);
            fragment.refreshTask.execute();
        } else if (fragment.listView.isFooterShown()) {
            // After the first load pageIndex is 1, so the first bottom pull requests page "2" and
            // the next one requests "3".
            fragment.pageIndex += 1;
            fragment.pageNumber = String.valueOf(fragment.pageIndex);
            fragment.loadMoreTask = new TradesLoadTask(fragment);
            fragment.loadMoreTask.execute();
        }
    }
}
