/*
 * Handles pulls on MyTradesFragment's list: it stamps the current date and time as the
 * last-updated label, then either reloads page 1 or requests the next page with a new
 * TradeListFetchTask.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TradeRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyTradesFragment owner;
	TradeRefreshListener2(MyTradesFragment fragment){
		this.owner=fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(owner
				.getActivity().getApplicationContext(), System
				.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		// The header means a pull-down reload and the footer means pull-up paging; for example
		// pageIndex 2 becomes 3 and pageNumber "3", both set before the task starts.
		if (owner.tradeListView
				.isHeaderShown()) {
			owner.pageIndex = 1;
			owner.pageNumber = String
					.valueOf(owner.pageIndex);
			owner.refreshTask = new TradeListFetchTask(
					owner);
			owner.refreshTask
					.execute();
		} else if (owner.tradeListView
				.isFooterShown()) {
			owner.pageIndex++;
			owner.pageNumber = String
					.valueOf(owner.pageIndex);
			owner.moreTask = new TradeListFetchTask(
					owner);
			owner.moreTask
					.execute();

		}
	}

}
