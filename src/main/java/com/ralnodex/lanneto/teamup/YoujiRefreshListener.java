/*
 * Handles both pull directions of the travel-note list. It stamps the current date and time as the
 * last-updated label, then either restarts from page 1 or asks for the next page. Each load runs
 * through a new TopicLoadTask3 stored on the fragment, so that onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/** Pull-to-refresh listener for the youji list. */
class YoujiRefreshListener implements OnRefreshListener<ListView> {
	private final YoujiFragment fragment;

	YoujiRefreshListener(YoujiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String now = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(now);
		// A header pull resets to page 1 and clears both the note-id and the keyword filters, so
		// the title returns to the plain travel-notes text.
		if (fragment.listView.isHeaderShown()) {
			fragment.pageIndex = 1;
			fragment.titleView.setText("游记");
			fragment.noteIdText = null;
			fragment.keyword = null;
			fragment.pageNumberText = String.valueOf(fragment.pageIndex);
			fragment.refreshTask = new TopicLoadTask3(fragment);
			fragment.refreshTask.execute();
		} else if (fragment.listView.isFooterShown()) {
			// A footer pull keeps any active filter and requests the next page; from page 1 it
			// asks for page 2.
			fragment.pageIndex++;
			fragment.pageNumberText = String.valueOf(fragment.pageIndex);
			fragment.currentTask = new TopicLoadTask3(fragment);
			fragment.currentTask.execute();
		}
	}
}
