/*
 * Handles pulls on the fragment's list: stamps the last-updated label with the current date and
 * time, then reloads from page 1 on a header pull or loads the next page on a footer pull.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TradeRefreshListener5 implements PullToRefreshBase.OnRefreshListener<ListView> {

	final NotTakeOrderFragment owner;

	TradeRefreshListener5(NotTakeOrderFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(owner.getActivity().getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		if (owner.listView.isHeaderShown()) {
			owner.pageIndex = 1;
			owner.pageText = String.valueOf(owner.pageIndex);
			owner.headerTask = new OrderActionTask(owner);
			owner.headerTask.execute();
		} else if (owner.listView.isFooterShown()) {
			// Example: pageIndex 3 becomes 4 and pageText "4"; the task is stored so onPause can
			// cancel it.
			++owner.pageIndex;
			owner.pageText = String.valueOf(owner.pageIndex);
			owner.footerTask = new OrderActionTask(owner);
			owner.footerTask.execute();
		}
	}

}
