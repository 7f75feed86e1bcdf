/*
 * Handles a pull on either end of the trade list. It stamps the last-updated label with the
 * current date and time, then either reloads page 1 (header) or moves to the next page (footer).
 * Each case starts a fresh TradeTask stored in the fragment so onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class TradeRefreshListener3 implements
		OnRefreshListener<ListView> {
	final MyOrderNopayFragment fragment;
	
	TradeRefreshListener3(MyOrderNopayFragment fragment) {
		super();
		this.fragment = fragment;
	}
	

@Override
public void onRefresh(PullToRefreshBase<ListView> refreshView) {

	// The label is abbreviated and shows both date and time.
	String label = DateUtils.formatDateTime(this.fragment.getActivity().getApplicationContext(), System.currentTimeMillis(),
			DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	if (this.fragment.listView.isHeaderShown()) {
		// Pulling the header goes back to page 1, and pageNumber carries the same number as a
		// string.
		this.fragment.pageIndex = 1;
		this.fragment.pageNumber = String.valueOf(this.fragment.pageIndex);
		this.fragment.headerLoadTask = new TradeTask(this.fragment);
		this.fragment.headerLoadTask.execute();
	} else if (this.fragment.listView.isFooterShown()) {
		// Pulling the footer asks for the following page. Example: pageIndex 3 becomes 4 and
		// pageNumber "4".
		this.fragment.pageIndex++;
		this.fragment.pageNumber = String.valueOf(this.fragment.pageIndex);
		this.fragment.footerLoadTask = new TradeTask(this.fragment);
		this.fragment.footerLoadTask.execute();
	}
}
}
