/*
 * Answers the list's refresh and load-more callbacks by stopping each indicator at once; no data
 * is loaded here.
 */
package com.ralnodex.lanneto.teamup;

import me.maxwin.view.XListView.IXListViewListener;

class ListRefreshListener implements IXListViewListener {
	final NoPublishFragment owner;
	ListRefreshListener(NoPublishFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onLoadMore() {
		owner.listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		owner.listView.stopRefresh();
	}
}
