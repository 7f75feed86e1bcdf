/*
 * Handles both pull directions of the fragment's list. It shows the current date and time as the
 * last-updated label and ends the pull at once when the fragment found no network. Otherwise it
 * starts a TeamUpLoadTask4 for page 1 on a top pull, or for the next page on a bottom pull, and
 * stores the task where onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/** 下拉刷新、上拉加载更多监听器 */
class TeamUpRefreshListener3 implements
		OnRefreshListener<ListView> {

	final TeamUpListFragment2 fragment;

	TeamUpRefreshListener3(TeamUpListFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);

		// Offline nothing loads: end the pull here, leaving the page as it is.
		if (!fragment.networkAvailable) {
			fragment.listView.onRefreshComplete();
			return;
		}
		if (fragment.listView.isHeaderShown()) {
			fragment.page = 1;
			// pageParam must match page before the task starts, because the task sends pageParam
			// in its request.
			fragment.pageParam = String.valueOf(fragment.page);
			if (fragment.networkAvailable) {
				fragment.refreshTask = new TeamUpLoadTask4(fragment);
				fragment.refreshTask.execute();
			}
		} else if (fragment.listView.isFooterShown()) {
			// loadMore
			fragment.page++;
			fragment.pageParam = String.valueOf(fragment.page);
			if (fragment.networkAvailable) {
				fragment.loadMoreTask = new TeamUpLoadTask4(fragment);
				fragment.loadMoreTask.execute();
			}
		}
	}
};
