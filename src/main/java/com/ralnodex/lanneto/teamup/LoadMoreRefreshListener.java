/*
 * Handles the collect list's pull events. A refresh only stops the indicator, while load-more
 * increments pageIndex, stores its text in userName and runs a new TopicLoadTask, since an
 * AsyncTask runs only once.
 */
package com.ralnodex.lanneto.teamup;

import me.maxwin.view.XListView.IXListViewListener;

class LoadMoreRefreshListener implements IXListViewListener {
	final  CollectFragment fragment;

	LoadMoreRefreshListener(CollectFragment collectFragment){
		fragment=collectFragment;
	}

	@Override
	public void onRefresh() {
		fragment.listView.stopRefresh();
		
	}

	@Override
	public void onLoadMore() {
		fragment.pageIndex++;
		fragment.userName=String.valueOf(fragment.pageIndex);
		fragment.refreshTask = new TopicLoadTask( fragment);
		fragment.refreshTask.execute();
	}
}
