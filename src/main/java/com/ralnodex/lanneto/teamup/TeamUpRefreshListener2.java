/*
 * Handles both pulls of the list. It stamps the last-updated label with the current date and time.
 * It ends the pull at once if the fragment found no network at creation; otherwise it starts a
 * TeamUpLoadTask3. A header pull resets to page 1 and a footer pull moves on one page. The task is
 * kept on the fragment so onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TeamUpRefreshListener2 implements
		PullToRefreshBase.OnRefreshListener<ListView> {


	final TeamUpFragment fragment;
	TeamUpRefreshListener2(TeamUpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Offline nothing loads: end the pull here, leaving the page as it is.
		if (!fragment.hasNetwork) {
			fragment.listView.onRefreshComplete();
			return;
		}
		if (fragment.listView.isHeaderShown()) {
			fragment.page = 1;
			fragment.pageText = String.valueOf(fragment.page);
			// 下拉刷新
			if (fragment.hasNetwork) {
				fragment.headerTask = new TeamUpLoadTask3(fragment);
				fragment.headerTask.execute();
			}
		} else if (fragment.listView.isFooterShown()) {
			fragment.page = fragment.page + 1;
			fragment.pageText = String.valueOf(fragment.page);
			// 加载更多
			if (fragment.hasNetwork) {
				fragment.footerTask = new TeamUpLoadTask3(fragment);
				fragment.footerTask.execute();
			}
		}
	}

}
