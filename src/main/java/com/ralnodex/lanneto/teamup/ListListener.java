/*
 * Pull listener for the published-topic list: pulling to refresh only ends the refresh animation,
 * and load-more advances the fragment's page and starts a new TopicLoadTask2 that reads it.
 */
package com.ralnodex.lanneto.teamup;

import me.maxwin.view.XListView.IXListViewListener;

class ListListener implements IXListViewListener {
	final PublishListFragment fragment;

	ListListener(PublishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		this.fragment.listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		// page must rise before the task starts, because TopicLoadTask2 treats any page other than
		// 1 as an append and sends pageText as the page.
		this.fragment.page++;
		this.fragment.pageText = String.valueOf(this.fragment.page);
		fragment.loadMoreTask = new TopicLoadTask2(this.fragment);
		fragment.loadMoreTask.execute();
	}
}
