/*
 * Handles the comment list's pull gestures. A refresh only stops the refresh indicator, while
 * load-more advances the fragment's page and pageText and starts a new CommentLoadTask that reads
 * them.
 */
package com.ralnodex.lanneto.teamup;

import me.maxwin.view.XListView.IXListViewListener;

class CommentListRefreshListener implements IXListViewListener {
	final PackRecreationCommentFragment fragment;
	
	 CommentListRefreshListener(PackRecreationCommentFragment packRecreationCommentFragment){
		 fragment = packRecreationCommentFragment;
	}
	@Override
	public void onRefresh() {
		fragment.listView.stopRefresh();
	}

	/**
	 * 下一页
	 */
	@Override
	public void onLoadMore() {
		fragment.page++;
		fragment.pageText = String.valueOf(fragment.page);

		fragment.loadTask = new CommentLoadTask( fragment);
		fragment.loadTask.execute();
	}
}
