/*
 * Handles the list's pull events. Refresh only ends the indicator, and load-more moves to the next
 * page and starts a new load task.
 */
package com.ralnodex.lanneto.teamup;

import me.maxwin.view.XListView.IXListViewListener;

class CommentListListener implements IXListViewListener {
	final PackSceneryCommentFragment fragment;

	CommentListListener(PackSceneryCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Pull refresh is turned off by the fragment, so this only clears the indicator if it is
		// ever shown.
		fragment.listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		/** 页码 */
		fragment. pageIndex += 1;
		fragment.pageIndexText = String.valueOf(fragment.pageIndex);
		fragment.loadTask = new CommentLoadTask2(fragment);
		fragment.loadTask.execute();
	}
}
