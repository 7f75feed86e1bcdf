/*
 * Handles pulls on the fragment's list. It stamps the loading layout with the current date and
 * time, then either reloads from page 1 on a header pull or moves to the next page on a footer
 * pull. The new LoadTradesTask is stored on the fragment so that onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NoSendOrderFragment fragment;

    OrderRefreshListener(NoSendOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refresh) {
        String label = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The header is checked first and returns, so at most one task starts per refresh, and
        // none starts if neither end is shown.
        if (fragment.listView.isHeaderShown()) {
            fragment.page = 1;
            fragment.pageKey = String.valueOf(fragment.page);
            fragment.headerTask = new LoadTradesTask(fragment);
            fragment.headerTask.execute(new Void[0]);
            return;
        }
        if (fragment.listView.isFooterShown()) {
            // After the first load page is 1, so the first footer pull sets page 2 and pageKey
            // "2". A later header pull sets both back to 1 and "1".
            fragment.page += 1;
            fragment.pageKey = String.valueOf(fragment.page);
            fragment.footerTask = new LoadTradesTask(fragment);
            fragment.footerTask.execute(new Void[0]);
        }
    }
}
