/*
 * Handles the comment list's pull gestures: refresh only closes the header, and load-more advances
 * the page and starts a new CommentLoadTask3 for it.
 */
package com.ralnodex.lanneto.teamup;

import me.maxwin.view.XListView;

class CommentListListener2 implements XListView.IXListViewListener {

	final StayCommentFragment fragment;
	
	CommentListListener2(StayCommentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		fragment.page = fragment.page + 1;
		fragment.pageNumber = String.valueOf(fragment.page);
		fragment.commentTask = new CommentLoadTask3(fragment);
		fragment.commentTask.execute();
	}
	
}
