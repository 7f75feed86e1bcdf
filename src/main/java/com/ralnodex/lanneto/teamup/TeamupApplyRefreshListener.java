/*
 * Handles both pull gestures of TeamupApplyFragment's list. It stamps the current date and time as
 * the last-updated label, then starts a TeamupApplyLoadTask for page 1 on pull-down or for the
 * next page on pull-up.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 约伴申请人列表刷新&更多
 */
class TeamupApplyRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TeamupApplyFragment fragment;

    TeamupApplyRefreshListener(TeamupApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> xlistView) {
        String label = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        xlistView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        if (fragment.listView.isHeaderShown()) {
            fragment.pageIndex = 1;
            fragment.pageIndexText = String.valueOf(fragment.pageIndex);
            fragment.refreshTask = new TeamupApplyLoadTask(this.fragment);
            fragment.refreshTask.execute();
        } else if (fragment.listView.isFooterShown()) {
            fragment.pageIndex += 1;
            fragment.pageIndexText = String.valueOf(fragment.pageIndex);
            fragment.loadMoreTask = new TeamupApplyLoadTask(this.fragment);
            fragment.loadMoreTask.execute();
        }
    }
}
