/*
 * Handles pull-to-refresh on TeamUpApplyFragment's list. It sets the current date and time as the
 * last-updated label, then loads page 1 or the next page through a new
 * TeamUpApplyFragmentListTask.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ApplyRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final TeamUpApplyFragment owner;

	ApplyRefreshListener(final TeamUpApplyFragment teamUpApplyFragment) {
		owner = teamUpApplyFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(owner.getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// A top pull resets to page 1, which replaces the list. A bottom pull advances page by
		// one, for example from 2 to 3, and the task steps it back if the request fails.
		if (owner.listView.isHeaderShown()) {
			owner.page = 1;
			owner.pageText = String.valueOf(owner.page);
			owner.refreshTask = new TeamUpApplyFragmentListTask(owner);
			owner.refreshTask.execute(new Void[0]);
		} else if (owner.listView.isFooterShown()) {
			owner.page = owner.page + 1;
			owner.pageText = String.valueOf(owner.page);
			owner.loadMoreTask = new TeamUpApplyFragmentListTask(
					owner);
			owner.loadMoreTask.execute(new Void[0]);
		}

	}

}
