package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TradeRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final TradeListFragment fragment;


	TradeRefreshListener(TradeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stamps the "last updated" label with the current abbreviated date and time.
		String label = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		// A header pull restarts from page 1 and a footer pull moves to the next page. Both keep
		// pageNumberText in step with pageNumber.
		if (fragment.listView.isHeaderShown()) {
			// The list is scrolling down to reach the top, refresh the
			// list with new data
			fragment.pageNumber = 1;
			fragment.pageNumberText = String
					.valueOf(fragment.pageNumber);

			fragment.refreshTask = new TradeActionTask(fragment);
			fragment.refreshTask.execute();
		}

		else if (fragment.listView.isFooterShown()) {
			// The list is scrolling up to reach the bottom, load more
			// data
			fragment.pageNumber = fragment.pageNumber + 1;
			fragment.pageNumberText = String
					.valueOf(fragment.pageNumber);
			fragment.loadMoreTask = new TradeActionTask(fragment);
			fragment.loadMoreTask.execute();
		}
	}

}
